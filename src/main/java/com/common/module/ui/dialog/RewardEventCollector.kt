package com.common.module.ui.dialog

import com.common.module.ui.vm.RewardAcceptViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RewardEventCollector(private val dialog: RewardAcceptDialog) : FlowCollector<RewardAcceptViewModel.Event> {
    override suspend fun emit(value: RewardAcceptViewModel.Event) {
        when (value) {
            RewardAcceptViewModel.Event.Idle -> {}
            is RewardAcceptViewModel.Event.Finished -> {
                RewardAcceptDialog.adModelOf(dialog).clearAd()
                RewardAcceptDialog.showToastStatic(dialog, value.message)
                dialog.dismiss()
            }
            RewardAcceptViewModel.Event.Failed -> {
                RewardAcceptDialog.adModelOf(dialog).clearAd()
                RewardAcceptDialog.showToastStatic(dialog, "奖励领取失败")
                dialog.dismiss()
            }
        }
    }
}
