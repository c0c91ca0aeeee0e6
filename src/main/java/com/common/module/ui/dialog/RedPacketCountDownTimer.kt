/*
 * Counts down in one-second ticks. Each tick shows the whole seconds left in the dialog's text and
 * informs the dialog, and the timer flags the dialog when it ends.
 */
package com.common.module.ui.dialog

import android.os.CountDownTimer
import android.view.View

import com.common.module.databinding.DialogGetRedPacketBinding

class RedPacketCountDownTimer(
    millisInFuture: Long,
    private val binding: DialogGetRedPacketBinding,
    private val dialog: GetRedPacketDialog
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4999 ms shows as 4. The same value is passed to
        // showInterstitial on every tick.
        val seconds = (millisUntilFinished / 1000).toInt()
        binding.receiveTimeText.text = seconds.toString()
        dialog.showInterstitial(seconds)
    }

    /**
     * The dialog learns of the end only through countdownFinished, and the countdown text is then
     * removed from layout.
     */
    override fun onFinish() {
        dialog.countdownFinished = true
        binding.receiveTimeText.visibility = View.GONE
    }
}
