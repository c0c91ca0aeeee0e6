/*
 * Shows a non-cancellable full-screen notice built from a Notice stored in the fragment arguments.
 * The notice's popCover image loads with Glide, the confirm button forwards to callback, and the
 * close icon dismisses the dialog. A 15-second countdown updates a seconds label on each tick and,
 * when it ends, hides the label and makes the close icon visible. The timer is cancelled when the
 * view is destroyed. Create the dialog through newInstance so that the notice is present in the
 * arguments.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.callback.ActionCallback
import com.common.module.databinding.DialogNoticeBinding
import com.common.module.logic.bean.NoticeMessageResponseBean
import com.common.module.ui.base.FullScreenDialogFragment

open class MainMessageDialog : FullScreenDialogFragment() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * 15 * 1000 = 15000 ms. startCountdown skips the timer when this is zero or less.
     */
    private val durationMillis = 15 * 1000L
    /**
     * Set by the caller. While it is null, the confirm button does nothing.
     */
    var callback: ActionCallback? = null

    companion object Factory {

        fun newInstance(messageCon: NoticeMessageResponseBean.Notice): MainMessageDialog {
            val bundle = Bundle()
            bundle.putSerializable("message_con", messageCon)
            val fragment = MainMessageDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogNoticeBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog.
        setCancelable(false)
        // A missing argument gives null, and bindNotice then passes a null popCover to Glide.
        val messageCon =
            arguments?.getSerializable("message_con") as NoticeMessageResponseBean.Notice?
        binding.lifecycleOwner = viewLifecycleOwner
        bindNotice(binding, messageCon)
        startCountdown(binding, durationMillis)
        return binding.root
    }

    /**
     * 绑定公告内容与按钮操作。
     */
    private fun bindNotice(
        binding: DialogNoticeBinding,
        messageCon: NoticeMessageResponseBean.Notice?
    ) {
        Glide.with(this).load(messageCon?.popCover).into(binding.image)

        binding.confirmButton.setOnClickListener{
            callback?.onAction()
        }

        binding.imageClose.setOnClickListener {
            // Unlike dismiss, this also works after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * 启动倒计时，结束时显示关闭按钮并隐藏倒计时文本。
     */
    private fun startCountdown(binding: DialogNoticeBinding, durationMillis: Long) {
        if (durationMillis <= 0) {
            return
        }
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 14600 ms left shows 14.
                binding.timeText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.timeText.visibility = View.INVISIBLE
                binding.imageClose.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops later ticks and the finish callback from writing to the binding of a destroyed
        // view.
        countDownTimer?.cancel()
    }
}
