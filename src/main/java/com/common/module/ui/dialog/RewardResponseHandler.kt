package com.common.module.ui.dialog

import com.common.module.logic.bean.RewardResponseBean

import kotlin.Unit

class RewardResponseHandler(private val dialog: GetRedPacketDialog) : (RewardResponseBean) -> Unit {
    override fun invoke(bean: RewardResponseBean) {
        if (bean.isReward == 1) {
            //发放成功
            dialog.adViewModel.resetRewardState()
            dialog.adViewModel.findRedpTaskAdId()
            dialog.handleRewardAccept(bean.goldRewardAmount, bean.redPacketRewardAmount, bean.adUnitId)
        } else {
            if (dialog.adViewModel.isRewardExposure()) {
                dialog.adViewModel.loadRewardAd()
            } else {
                dialog.adViewModel.resetRewardState()
            }
        }
    }
}
