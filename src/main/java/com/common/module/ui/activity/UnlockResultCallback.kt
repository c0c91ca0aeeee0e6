package com.common.module.ui.activity

import com.bytedance.sdk.djx.DJXRewardAdResult

class UnlockResultCallback(private val activity: TheatrePlayActivity) : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        handleUnlockResult(success)
    }

    private fun handleUnlockResult(success: Boolean) {
        activity.requireAdViewModel().resetRewardState()
        if (success) {
            activity.requireCustomAdCallback()?.onRewardVerify(DJXRewardAdResult(true))
            activity.requireViewModel().clearPendingUnlock()
            activity.requireViewModel().notifyUnlockSuccess()
        } else {
            activity.requireViewModel().pendingUnlockState()?.let {
                activity.requireViewModel().unlockFailed(
                    "\u77ed\u5267\u89e3\u9501\u5931\u8d25",
                    it.unlockInfo
                )
            }
        }
    }
}
