/*
 * Switches the dialog's doubling and receive buttons from a boolean state, and does nothing when
 * bindingOf returns null.
 */
package com.common.module.ui.dialog

import android.view.View
import com.common.module.logic.bean.DailySignReward

internal class DoublingStateHandler(private val dialog: RewardAcceptDialog) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        val binding = RewardAcceptDialog.bindingOf(dialog) ?: return
        val isDailySign = RewardAcceptDialog.paramsOf(dialog).rewardType is DailySignReward
        // Daily sign rewards always show receive and hide doubling, ignoring state; otherwise true
        // shows only doubling and false shows only receive.
        if (isDailySign) {
            binding.rewardAcceptReceive.visibility = View.VISIBLE
            binding.rewardAcceptDoubling.visibility = View.INVISIBLE
        } else {
            binding.rewardAcceptDoubling.visibility = if (state) View.VISIBLE else View.GONE
            binding.rewardAcceptReceive.visibility = if (state) View.GONE else View.VISIBLE
        }
    }
}
