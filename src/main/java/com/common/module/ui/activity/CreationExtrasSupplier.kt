/*
 * Wraps an optional extras function as a no-argument supplier of ViewModel creation extras.
 */
package com.common.module.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel创建参数提供者
 */
class CreationExtrasSupplier(private val function: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null function, not its result, selects the activity's default extras.
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
