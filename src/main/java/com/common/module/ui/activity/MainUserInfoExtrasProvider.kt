/*
 * Yields extras for a view-model lookup: whatever the optional producer returns, falling back to
 * the activity's default extras when the producer is absent or gives null.
 */
package com.common.module.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainUserInfoExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
