package com.common.module.ui.activity

import com.hebcd.cdxt.R

class AdLoadCallback(
    private val activity: TheatrePlayActivity,
    private val success: Boolean,
    private val adUnitId: String
) : (() -> Unit) {

    override fun invoke() {
        handleAdLoadComplete()
    }

    private fun handleAdLoadComplete() {
        activity.requireAdViewModel().dismissLoading()
        if (!success) {
            activity.showToast(R.string.toast_reward_ad_fail)
            activity.requireViewModel().pendingUnlockState()?.let {
                activity.requireViewModel().cancelUnlock(it.unlockInfo, it.drama)
            }
        } else {
            val result = activity.requireAdViewModel().createLoadRequest(adUnitId)
            if (result.isSuccess) {
                activity.requireAdViewModel().adLoading().value = true
                activity.requireAdViewModel().updateAdUnitId(adUnitId)
                activity.requireAdViewModel().showRewardAd()
            }
            if (result.exceptionOrNull() != null) {
                activity.requireViewModel().pendingUnlockState()?.let {
                    activity.requireViewModel().unlockFailed(
                        "\u83b7\u53d6\u89e3\u9501\u4fe1\u606f\u5931\u8d25",
                        it.unlockInfo
                    )
                }
            }
        }
    }
}
