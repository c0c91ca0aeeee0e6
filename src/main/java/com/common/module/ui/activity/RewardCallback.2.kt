package com.common.module.ui.activity

import com.common.module.logic.bean.RewardResponseBean

class RewardCallback(private val activity: TheatrePlayActivity) : ((RewardResponseBean) -> Unit) {

    override fun invoke(bean: RewardResponseBean) {
        handleRewardResponse(bean)
    }

    private fun handleRewardResponse(bean: RewardResponseBean) {
        if (bean.isReward == 1) {
            activity.requireAdViewModel().onRewardVerified()
            activity.requireAdViewModel().reportReward(bean.adUnitId)
        } else {
            if (activity.requireAdViewModel().canRetry()) {
                activity.requireAdViewModel().showRewardAd()
            } else {
                activity.requireAdViewModel().adLoading().value = false
                activity.requireViewModel().pendingUnlockState()?.let {
                    activity.requireViewModel().unlockFailed(
                        "\u83b7\u53d6\u89e3\u9501\u5956\u52b1\u5931\u8d25",
                        it.unlockInfo
                    )
                }
            }
        }
    }
}
