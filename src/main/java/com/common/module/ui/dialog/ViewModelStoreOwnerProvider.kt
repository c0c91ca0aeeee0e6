/*
 * Casts the value from a generic producer to ViewModelStoreOwner. A value of any other type fails
 * with ClassCastException.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(private val provider: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
