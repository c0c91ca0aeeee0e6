/*
 * Suspending block that collects the dialog's reward model result flow, passing every emitted
 * state to RewardEventCollector.
 */
package com.common.module.ui.dialog

import kotlinx.coroutines.CoroutineScope

internal class RewardCollectCoroutine(private val dialog: RewardAcceptDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardAcceptDialog.rewardModelOf(dialog).resultFlow.collect(RewardEventCollector(dialog))
    }
}
