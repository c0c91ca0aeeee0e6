/*
 * Returns a supplier of the owner's ViewModelStore; the lazy owner is only resolved when first
 * invoked.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun DailySignViewModelStoreGetter(viewModelLazy: Lazy<ViewModelStoreOwner>): () -> ViewModelStore =
    { viewModelLazy.value.viewModelStore }
