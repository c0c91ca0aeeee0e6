/*
 * Handles the user's answer in the unlock dialog. Confirming starts loading a reward ad and moves
 * the view model into its unlocking state. Declining reports an unlock error with the localized
 * cancel text.
 */
package com.common.module.ui.activity

import com.common.module.logic.bean.RewardAd
import com.common.module.logic.bean.Theatre
import com.common.module.logic.bean.TheatreReward
import com.common.module.ui.vm.video.TheatrePlayViewModel
import com.hebcd.cdxt.R

class UnlockConfirmCallback(
    private val activity: TheatrePlayActivity,
    private val state: TheatrePlayViewModel.UnlockState
) : ((Boolean) -> Unit) {

    override fun invoke(confirm: Boolean) {
        handleConfirm(confirm)
    }

    private fun handleConfirm(confirm: Boolean) {
        // The state must be an UnlockDialog, or this cast throws ClassCastException;
        // UnlockStateHandler builds this callback only for that case.
        val confirmState = state as TheatrePlayViewModel.UnlockState.UnlockDialog
        if (confirm) {
            activity.adViewModel.loadAd(RewardAd(), Theatre, TheatreReward)
            activity.viewModel.showUnlocking(confirmState.unlockInfo, confirmState.dramaIndex)
        } else {
            activity.viewModel.showUnlockError(
                activity.getString(R.string.theatre_unlock_cancel),
                confirmState.unlockInfo
            )
        }
    }
}
