/*
 * Runs when a reward ad load finishes and first hides the loading indicator. On failure it shows a
 * toast and re-prepares the pending unlock. On success it fetches the load request for the ad unit
 * and starts the reward flow. If that request holds an exception, it reports an unlock error with
 * a fixed message.
 */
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
        activity.adViewModel.hideLoading()
        if (!success) {
            activity.showToast(R.string.toast_reward_ad_fail)
            // Does nothing when no unlock is pending; otherwise the same unlock info and episode
            // index go back to prepareUnlock.
            activity.viewModel.getUnlockingInfo()?.let {
                activity.viewModel.prepareUnlock(it.unlockInfo, it.dramaIndex)
            }
        } else {
            val result = activity.adViewModel.getAdLoadRequest(adUnitId)
            if (result.isSuccess) {
                activity.adViewModel.loadingState.value = true
                activity.adViewModel.prepareReward(adUnitId)
                activity.adViewModel.requestReward()
            }
            // A Kotlin Result is either success or failure, so at most one of these two branches
            // runs.
            if (result.exceptionOrNull() != null) {
                activity.viewModel.getUnlockingInfo()?.let {
                    activity.viewModel.showUnlockError(
                        "\u83b7\u53d6\u89e3\u9501\u4fe1\u606f\u5931\u8d25",
                        it.unlockInfo
                    )
                }
            }
        }
    }
}
