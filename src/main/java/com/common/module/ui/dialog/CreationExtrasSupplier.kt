/*
 * Supplies CreationExtras for view model creation, trying the caller's producer first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(private val extrasSupplier: (() -> CreationExtras?)?, private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasSupplier
        // lazyOwner.value is read only when there is no producer or it returns null.
        return extrasProducer?.invoke() ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
