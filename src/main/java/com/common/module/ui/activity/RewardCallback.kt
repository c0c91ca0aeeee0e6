/*
 * Handles reward responses from ads for two screens, and treats only isReward == 1 as success.
 * RewardCallback, for AssistRecordingActivity, shows a success toast and refreshes the layout one
 * second later. On failure it asks adViewModel for another reward while canRetryReward allows,
 * then shows a failure toast. TheatreRewardCallback, for TheatrePlayActivity, calls
 * resetRewardRetry and rewardAccept with bean.adUnitId on success. On failure it retries the same
 * way; when no retry is left, it ends loading and reports an unlock error.
 */
package com.common.module.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.common.module.databinding.ActivityAssistRecordingBinding
import com.common.module.logic.bean.RewardResponseBean

internal class RewardCallback(
    private val binding: ActivityAssistRecordingBinding,
    private val activity: AssistRecordingActivity,
) : Function1<RewardResponseBean, Unit> {
    override fun invoke(bean: RewardResponseBean) {
        if (bean.isReward == 1) {
            ToastUtils.showShort("助力成功")
            // postDelayed on the layout view runs the refresh 1000 ms later, after the toast has
            // appeared.
            binding.refreshLayout.layout.postDelayed(
                {
                    resetRewardView(binding)
                },
                1000,
            )
        } else {
            // Any isReward value other than 1 lands here as a failure.
            if (activity.adViewModel.canRetryReward()) {
                activity.adViewModel.requestReward()
            } else {
                ToastUtils.showShort("获取奖励失败")
            }
        }
    }

    companion object {
        private fun resetRewardView(binding: ActivityAssistRecordingBinding) {
            binding.refreshLayout.autoRefresh()
        }
    }
}

class TheatreRewardCallback(private val activity: TheatrePlayActivity) : ((RewardResponseBean) -> Unit) {

    override fun invoke(bean: RewardResponseBean) {
        handleRewardResponse(bean)
    }

    private fun handleRewardResponse(bean: RewardResponseBean) {
        if (bean.isReward == 1) {
            activity.adViewModel.resetRewardRetry()
            activity.adViewModel.rewardAccept(bean.adUnitId)
        } else {
            if (activity.adViewModel.canRetryReward()) {
                activity.adViewModel.requestReward()
            } else {
                // Loading is ended first. If getUnlockingInfo returns null, no error is shown and
                // only the loading state changes.
                activity.adViewModel.loadingState.value = false
                activity.viewModel.getUnlockingInfo()?.let {
                    activity.viewModel.showUnlockError(
                        "\u83b7\u53d6\u89e3\u9501\u5956\u52b1\u5931\u8d25",
                        it.unlockInfo
                    )
                }
            }
        }
    }
}
