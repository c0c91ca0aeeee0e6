/*
 * Supplies CreationExtras for a ViewModel lookup. It prefers an explicit producer, then the
 * owner's default extras, then an empty set.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CreationExtrasProvider(private val producer: Function0<CreationExtras?>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner.
        // ownerLazy.value is read only in that case, and an owner without default extras yields
        // CreationExtras.Empty.
        return producer?.let { it() } ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
