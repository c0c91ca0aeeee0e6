/*
 * Adapts a plain function to an androidx Observer and passes each changed value to it. Equality
 * and hashing rest on the wrapped function.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    /**
     * Two wrappers around the same function compare equal. This lets an equality-based observer
     * lookup match a wrapper created separately from that function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
