/*
 * Supplies the activity's own ViewModelStore whenever invoked, tying the looked-up view models to
 * that activity.
 */
package com.common.module.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainUserInfoStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
