/*
 * Drives the dialog's countdown label: every tick marks the dialog's timer as not finished and
 * shows the remaining seconds, and finishing marks it finished and hides the label.
 */
package com.common.module.ui.dialog

import android.view.View
import com.common.module.databinding.DialogRewardAcceptNewBinding

// Counts down in one-second steps and shows the remaining seconds
internal class CountdownTimer(millis: Long, private val dialog: RewardAcceptDialog, private val binding: DialogRewardAcceptNewBinding) : android.os.CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        RewardAcceptDialog.setTimerFinished(dialog, true)
        binding.receiveTime.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        RewardAcceptDialog.setTimerFinished(dialog, false)
        // Integer division truncates, so 2999 ms left shows 2.
        val seconds = (millisUntilFinished / 1000).toInt()
        binding.receiveTime.visibility = View.VISIBLE
        binding.receiveTime.text = seconds.toString()
    }
}
