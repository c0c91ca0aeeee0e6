/*
 * Runs the reward dialog's countdown label, updating it every second and, on finish, hiding it and
 * marking the dialog ready to claim.
 */
package com.common.module.ui.dialog

import android.os.CountDownTimer
import android.view.View
import com.common.module.databinding.DialogGetRedPacketBinding

internal class RewardCountdownTimer(
    millisInFuture: Long,
    private val binding: DialogGetRedPacketBinding,
    private val dialog: RewardRedPacketDialog
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        dialog.countdownFinished = true
        binding.receiveTimeText.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows 4.
        binding.receiveTimeText.text = "${millisUntilFinished / 1000}"
    }
}
