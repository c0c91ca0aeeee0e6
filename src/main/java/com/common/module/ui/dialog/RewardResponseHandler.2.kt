package com.common.module.ui.dialog

import com.common.module.logic.bean.RewardResponseBean
import com.hebcd.cdxt.R

internal class RewardResponseHandler(private val dialog: RewardAcceptDialog) : (RewardResponseBean) -> Unit {
    override fun invoke(response: RewardResponseBean) {
        if (response.isReward == 1) {
            RewardAcceptDialog.coinContentOf(dialog)?.text = dialog.getString(R.string.reward_accept_add_content, response.goldRewardAmount)
            RewardAcceptDialog.redPacketContentOf(dialog)?.text = dialog.getString(R.string.reward_accept_add_content, response.redPacketRewardAmount)

            // Pass the record id of the current ad unit on to the reward model
            RewardAcceptDialog.adModelOf(dialog).adUnitLiveData().value?.let { adUnitResponseBean ->
                RewardAcceptDialog.adModelOf(dialog).requestRecord(adUnitResponseBean.adUnitId).onSuccess { adLoadRequest -> RewardAcceptDialog.rewardModelOf(dialog).updateRecord(adLoadRequest.recordId) }
            }
            RewardAcceptDialog.adModelOf(dialog).clearAd()
            RewardAcceptDialog.adModelOf(dialog).refreshAd()
        } else {
            if (RewardAcceptDialog.adModelOf(dialog).isRetryNeeded()) {
                RewardAcceptDialog.adModelOf(dialog).retryReward()
            } else {
                RewardAcceptDialog.adModelOf(dialog).clearAd()
            }
        }
    }
}
