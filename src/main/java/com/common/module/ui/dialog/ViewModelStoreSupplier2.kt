/*
 * Hands out the owner's ViewModelStore, resolving the lazy owner when called rather than at
 * construction.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier2(private val owner: Lazy<ViewModelStoreOwner>) :
    kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
