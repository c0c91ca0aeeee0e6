/*
 * Returns the ViewModelStore of a lazily resolved owner; Lazy resolves the owner once and reuses
 * it on later calls.
 */
package com.common.module.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
