/*
 * Finishes an unlock once the reward outcome is known, resetting the retry count and loading
 * indicator first. On success it reports a verified reward, resets the view model and adds theatre
 * time. On failure it raises an unlock error with a fixed message for any pending unlock.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.djx.DJXRewardAdResult

class UnlockResultCallback(private val activity: TheatrePlayActivity) : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        handleUnlockResult(success)
    }

    private fun handleUnlockResult(success: Boolean) {
        activity.adViewModel.resetRewardRetry()
        activity.adViewModel.hideLoading()
        if (success) {
            activity.customAdCallback?.onRewardVerify(DJXRewardAdResult(true))
            activity.viewModel.reset()
            activity.viewModel.addTheatreTime()
        } else {
            activity.viewModel.getUnlockingInfo()?.let {
                activity.viewModel.showUnlockError(
                    "\u77ed\u5267\u89e3\u9501\u5931\u8d25",
                    it.unlockInfo
                )
            }
        }
    }
}
