/*
 * Shows a full-screen reward dialog whose claim button stays locked until a countdown of the
 * seconds given to newInstance runs out. onCreateView inflates the binding, wires the buttons,
 * then starts a RewardCountdownTimer, which sets countdownFinished when it ends. Claiming calls
 * receiveListener and dismisses, while the close button and the not-receive text only dismiss.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogGetRedPacketBinding
import com.common.module.ui.base.FullScreenDialogFragment
import com.hebcd.cdxt.R

/**
 * 领取红包的弹出框
 */
open class RewardRedPacketDialog() : FullScreenDialogFragment() {
    companion object {
        fun newInstance(countdownTime: Int) = RewardRedPacketDialog().apply {
            arguments = Bundle().apply {
                putInt("countdown_time", countdownTime)
            }
        }
    }
    var receiveListener: View.OnClickListener? = null
    /**
     * Set by the timer's onFinish, or directly when no countdown is needed; read by the claim
     * click handler.
     */
    internal var countdownFinished = false
    private var countDownTimer: CountDownTimer? = null//倒计时
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogGetRedPacketBinding.inflate(inflater, container, false)
        // A missing bundle or key gives 0, so claiming is open at once.
        val countdownTime = arguments?.getInt("countdown_time") ?: 0
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)
        startCountdown(binding, countdownTime)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes to the binding once the fragment is destroyed.
        countDownTimer?.cancel()
    }
    private fun initViews(binding: DialogGetRedPacketBinding) {
        val getRedPacketTipsView = binding.root.findViewById<View>(R.id.get_red_packet_tips)
        getRedPacketTipsView?.visibility = View.GONE
        binding.getRedPacketReceive.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            if (!countdownFinished) {
                showToast(getString(R.string.receive_reward_tips))
            } else {
                receiveListener?.onClick(view)
                dismissAllowingStateLoss()
            }
        } })
        binding.closeButton.setOnClickListener { onDismissClick(it) }
        binding.notReceiveText.setOnClickListener { onCloseClick(it) }
    }
    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
    /**
     * 开启倒数
     */
    private fun startCountdown(binding: DialogGetRedPacketBinding, countdownTime: Int) {
        // 5 seconds becomes 5000 ms; a zero or negative time skips the timer and unlocks claiming
        // right away.
        val time = countdownTime * 1000L
        if (time <= 0) {
            countdownFinished = true
            return
        }
        val timer = RewardCountdownTimer(time, binding, this)
        countDownTimer = timer
        timer.start() // 开始计时
    }
}
