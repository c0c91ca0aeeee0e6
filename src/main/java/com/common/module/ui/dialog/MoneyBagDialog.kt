/*
 * Shows a full-screen reward dialog whose receive button stays locked until a countdown of the
 * given number of seconds ends. The nested timer writes the remaining whole seconds into the
 * layout on each tick and on finish sets the dialog's finished flag and hides the text. The
 * receive click checks that flag, then calls the caller-supplied clickListener and dismisses,
 * while close and decline dismiss without the callback.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogMoneyBagBinding
import com.common.module.ui.base.FullScreenDialogFragment
import com.hebcd.cdxt.R

open class MoneyBagDialog : FullScreenDialogFragment() {

    companion object {

        // 倒计时秒数
        private const val EXTRA_KEY_COUNTDOWN_TIME = "countdown_time"

        fun newInstance(time: Int): MoneyBagDialog {
            val args = Bundle()
            args.putInt(EXTRA_KEY_COUNTDOWN_TIME, time)
            val fragment = MoneyBagDialog()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Assigned by the caller; invoked only when the receive button is pressed after the countdown
     * has finished.
     */
    var clickListener: View.OnClickListener? = null
    /**
     * Written by CountdownTimer.onFinish or by startCountdown when no wait is needed.
     */
    private var finished: Boolean = false
    private var countdownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMoneyBagBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Missing arguments give 0, which unlocks receiving at once.
        val countdownTime = arguments?.getInt(EXTRA_KEY_COUNTDOWN_TIME) ?: 0
        initViews(binding)
        startCountdown(binding, countdownTime)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep writing to a binding whose dialog is gone.
        countdownTimer?.cancel()
    }

    private fun initViews(binding: DialogMoneyBagBinding) {
        binding.moneyBagReceive.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            if (!finished) {
                showToast(getString(R.string.receive_reward_tips))
                return
            }
            clickListener?.onClick(view)
            dismissAllowingStateLoss()
        } })

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.notReceiveText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun startCountdown(binding: DialogMoneyBagBinding, countdownTime: Int) {
        // For example 5 seconds becomes 5000 ms; zero or negative input skips the timer and leaves
        // the countdown text as inflated.
        val remainTime = countdownTime * 1000L
        if (remainTime <= 0L) {
            finished = true
            return
        }
        countdownTimer = CountdownTimer(remainTime, binding, this@MoneyBagDialog)
        countdownTimer?.start()
    }

    /**
     * A nested, non-inner class, so it gets the dialog explicitly and may still set its private
     * finished flag.
     */
    class CountdownTimer(
        millisInFuture: Long,
        private val binding: DialogMoneyBagBinding,
        private val dialog: MoneyBagDialog
    ) :
        CountDownTimer(millisInFuture, 1000L) {

        override fun onFinish() {
            dialog.finished = true
            binding.receiveTimeText.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4300 ms left shows "4".
            binding.receiveTimeText.text = "${millisUntilFinished / 1000}"
        }

    }
}
