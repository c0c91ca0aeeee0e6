/*
 * Reacts to reward acceptance states: the initial state does nothing, while success and failure
 * both hide the ad model's loading, show a toast and dismiss the dialog.
 */
package com.common.module.ui.dialog

import com.common.module.ui.vm.RewardAcceptViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RewardEventCollector(private val dialog: RewardAcceptDialog) : FlowCollector<RewardAcceptViewModel.AcceptState> {
    override suspend fun emit(value: RewardAcceptViewModel.AcceptState) {
        when (value) {
            RewardAcceptViewModel.AcceptState.InitialState -> {}
            is RewardAcceptViewModel.AcceptState.Success -> {
                RewardAcceptDialog.adModelOf(dialog).hideLoading()
                RewardAcceptDialog.showToastStatic(dialog, value.message)
                dialog.dismiss()
            }
            RewardAcceptViewModel.AcceptState.FailureState -> {
                RewardAcceptDialog.adModelOf(dialog).hideLoading()
                // Failure shows a fixed message, whereas success shows the message carried by its
                // state.
                RewardAcceptDialog.showToastStatic(dialog, "奖励领取失败")
                dialog.dismiss()
            }
        }
    }
}
