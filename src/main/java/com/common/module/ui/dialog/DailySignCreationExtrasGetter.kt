/*
 * Builds the extras supplier for view-model creation; the owner behind the lazy is only resolved
 * when the supplier runs.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun DailySignCreationExtrasGetter(
        extrasProducer: (() -> CreationExtras?)?,
        viewModelLazy: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: viewModelLazy.value.let { owner ->
        when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
