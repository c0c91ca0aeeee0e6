package com.common.module.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.common.module.databinding.ActivityAssistRecordingBinding
import com.common.module.logic.bean.RewardResponseBean

internal class RewardCallback(
    private val binding: ActivityAssistRecordingBinding,
    private val activity: AssistRecordingActivity,
) : Function1<RewardResponseBean, Unit> {
    override fun invoke(bean: RewardResponseBean) {
        if (bean.isReward() == 1) {
            ToastUtils.r("助力成功")
            binding.refreshLayout.layout.postDelayed(
                {
                    resetRewardView(binding)
                },
                1000,
            )
        } else {
            if (activity.adViewModelOf().canRetry()) {
                activity.adViewModelOf().retry()
            } else {
                ToastUtils.r("获取奖励失败")
            }
        }
    }

    companion object {
        private fun resetRewardView(binding: ActivityAssistRecordingBinding) {
            binding.refreshLayout.refresh()
        }
    }
}
