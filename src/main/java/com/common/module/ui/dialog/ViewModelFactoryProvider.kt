/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. It uses the owner's default
 * factory if the owner offers one, and otherwise the fragment's own default factory.
 */
package com.common.module.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner at this point. An owner that is not
        // HasDefaultViewModelProviderFactory falls back to the fragment.
        return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
    }
}
