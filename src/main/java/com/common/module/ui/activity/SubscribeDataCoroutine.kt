/*
 * Launches a child coroutine in the given scope to collect unlock state; invoke returns without
 * waiting for it.
 */
package com.common.module.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribeDataCoroutine(private val activity: TheatrePlayActivity) : (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = UnlockStateCollector(activity))
    }
}
