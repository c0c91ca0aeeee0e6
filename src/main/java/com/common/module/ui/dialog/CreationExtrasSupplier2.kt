/*
 * Supplies CreationExtras for a view model lookup: the given supplier wins, else the owner's
 * default extras, else CreationExtras.Empty.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier2(
    private val extrasSupplier: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : kotlin.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasSupplier

        // The owner is resolved only when no supplier was passed, and an owner without a default
        // factory yields Empty.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
