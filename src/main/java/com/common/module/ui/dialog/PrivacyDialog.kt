/*
 * Shows a privacy consent dialog that cannot be cancelled and forwards the user's choice to an
 * optional PrivacyListener. onCreateView inflates the binding and calls setupViews, which builds
 * the notice text with a clickable link span and wires the agree and disagree handlers. Set the
 * listener through the field or setListener before the user taps anything. With no listener, every
 * tap does nothing except agreeing, which still dismisses the dialog. Disagreeing leaves the
 * dialog on screen.
 */
package com.common.module.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.commonsdk.biz.proguard.listener.PrivacyListener
import com.common.module.databinding.DialogPrivacyBinding
import com.common.module.ui.base.FullScreenDialogFragment

//隐私协议对话框
open class PrivacyDialog : FullScreenDialogFragment() {
    @JvmField
    var listener: PrivacyListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogPrivacyBinding.inflate(inflater, container, false)
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews(binding)
        return binding.root
    }

    fun setupViews(binding: DialogPrivacyBinding) {
        SpanUtils.with(binding.agreeText)
            .append("为了更好的保障您的个人权益，请先阅读并同意以下内容")
            .append("《隐私协议》").setClickSpan(Color.parseColor("#1E99FE"), false) {
                onPrivacyLinkClick(it)
            }
            .create()
        binding.titleText.setOnClickListener {
            onAgreeClick(it)
        }
        binding.disagreeText.setOnClickListener {
            onDisagreeClick(it)
        }
    }

    private fun onPrivacyLinkClick(view: View) {
        listener?.onOpenDocument(1)
    }

    private fun onAgreeClick(view: View) {
        listener?.onAgree()
        // Using dismissAllowingStateLoss means the dismissal still goes through if state has
        // already been saved, rather than throwing.
        dismissAllowingStateLoss()
    }

    private fun onDisagreeClick(view: View) {
        listener?.onDisagree()
    }

    fun setListener(listener: PrivacyListener?) {
        this.listener = listener
    }
}
