/*
 * Two callbacks react to a RewardResponseBean. An isReward of 1 counts as success. Any other value
 * requests the reward again while canRetryReward allows it; once it does not, loading is hidden.
 * RewardResponseHandler drives GetRedPacketDialog and opens the accept dialog with the amounts,
 * while RewardAcceptResponseHandler fills an open RewardAcceptDialog's texts and passes on a
 * record id.
 */
package com.common.module.ui.dialog

import com.common.module.logic.bean.RewardResponseBean
import com.hebcd.cdxt.R

import kotlin.Unit

class RewardResponseHandler(private val dialog: GetRedPacketDialog) : (RewardResponseBean) -> Unit {
    override fun invoke(bean: RewardResponseBean) {
        // Only the value 1 counts as success. Any other value, 0 included, takes the retry branch.
        if (bean.isReward == 1) {
            //发放成功
            dialog.adViewModel.resetRewardRetry()
            dialog.adViewModel.hideLoading()
            dialog.showRewardAcceptDialog(bean.goldRewardAmount, bean.redPacketRewardAmount, bean.adUnitId)
        } else {
            if (dialog.adViewModel.canRetryReward()) {
                dialog.adViewModel.requestReward()
            } else {
                // With no retries left, retry state is reset and loading is hidden, and no accept
                // dialog is shown, so no amounts reach the user.
                dialog.adViewModel.resetRewardRetry()
                dialog.adViewModel.hideLoading()
            }
        }
    }
}

/**
 * Unlike RewardResponseHandler, this handler calls resetRewardRetry in neither branch.
 */
internal class RewardAcceptResponseHandler(private val dialog: RewardAcceptDialog) : (RewardResponseBean) -> Unit {
    override fun invoke(response: RewardResponseBean) {
        if (response.isReward == 1) {
            // Both texts use the same format resource, filled with the gold amount and the red
            // packet amount. The safe calls skip a view that is null.
            RewardAcceptDialog.coinContentOf(dialog)?.text = dialog.getString(R.string.reward_accept_add_content, response.goldRewardAmount)
            RewardAcceptDialog.redPacketContentOf(dialog)?.text = dialog.getString(R.string.reward_accept_add_content, response.redPacketRewardAmount)

            // Pass the record id of the current ad unit on to the reward model
            RewardAcceptDialog.adModelOf(dialog).rewardAdUnitResult.value?.let { adUnitResponseBean ->
                RewardAcceptDialog.adModelOf(dialog).getAdLoadRequest(adUnitResponseBean.adUnitId).onSuccess { adLoadRequest -> RewardAcceptDialog.rewardModelOf(dialog).updateRecordId(adLoadRequest.recordId) }
            }
            // Loading is hidden and markRequestTime runs even when rewardAdUnitResult holds no
            // value or getAdLoadRequest does not succeed.
            RewardAcceptDialog.adModelOf(dialog).hideLoading()
            RewardAcceptDialog.adModelOf(dialog).markRequestTime()
        } else {
            if (RewardAcceptDialog.adModelOf(dialog).canRetryReward()) {
                RewardAcceptDialog.adModelOf(dialog).requestReward()
            } else {
                // Once retries run out, loading is hidden and the content texts are left as they
                // were.
                RewardAcceptDialog.adModelOf(dialog).hideLoading()
            }
        }
    }
}
