/*
 * Picks the CreationExtras for building a ViewModel: a non-null result from the optional producer
 * wins, otherwise the owner's default extras are used.
 */
package com.common.module.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer:(() -> CreationExtras)?,private val ownerLazy:Lazy<ViewModelStoreOwner>):Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        val extras = producer?.invoke()
        if (extras != null)
            return extras
        // The lazy owner is read only when the producer is absent or returns null.
        val owner = ownerLazy.value
        // Owners without a default factory yield CreationExtras.Empty.
        return owner.takeIf { it is HasDefaultViewModelProviderFactory }?.let { it as HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
