package com.common.module.ui.dialog

import androidx.lifecycle.Observer

import com.bytedance.sdk.commonsdk.biz.proguard.df.h
import com.bytedance.sdk.commonsdk.biz.proguard.qe.b

class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, h {
    override fun getFunctionDelegate(): b<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is h) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
