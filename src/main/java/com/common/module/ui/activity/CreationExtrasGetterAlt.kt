/*
 * Returns the supplied function's CreationExtras when that function is non-null, falling back to
 * the activity's defaultViewModelCreationExtras otherwise.
 */
package com.common.module.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasGetterAlt(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
