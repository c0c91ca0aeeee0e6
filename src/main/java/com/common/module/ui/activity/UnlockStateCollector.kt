/*
 * Collects the view model's unlock state and hands each emitted state to an UnlockStateHandler for
 * this activity.
 */
package com.common.module.ui.activity

import kotlinx.coroutines.CoroutineScope

class UnlockStateCollector(private val activity: TheatrePlayActivity) : (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.unlockState.collect(UnlockStateHandler(activity))
    }
}
