/*
 * Wraps a lambda as a Function0 that returns whatever ViewModelStoreOwner the lambda yields on
 * each call.
 */
package com.common.module.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val producer:() -> ViewModelStoreOwner):Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
