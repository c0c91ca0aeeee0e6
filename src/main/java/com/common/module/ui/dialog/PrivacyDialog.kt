package com.common.module.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.p2.o
import com.bytedance.sdk.commonsdk.biz.proguard.x9.c_2
import com.common.module.databinding.DialogPrivacyBinding
import com.common.module.ui.base.FullScreenDialogFragment

//隐私协议对话框
open class PrivacyDialog : FullScreenDialogFragment() {
    @JvmField
    var listener: c_2? = null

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
        o.k(binding.agreeText)
            .a("为了更好的保障您的个人权益，请先阅读并同意以下内容")
            .a("《隐私协议》").e(Color.parseColor("#1E99FE"), false) {
                onPrivacyLinkClick(it)
            }
            .d()
        binding.titleText.setOnClickListener {
            onAgreeClick(it)
        }
        binding.disagreeText.setOnClickListener {
            onDisagreeClick(it)
        }
    }

    private fun onPrivacyLinkClick(view: View) {
        listener?.b(1)
    }

    private fun onAgreeClick(view: View) {
        listener?.a()
        dismissAllowingStateLoss()
    }

    private fun onDisagreeClick(view: View) {
        listener?.c()
    }

    fun setListener(listener: c_2?) {
        this.listener = listener
    }
}
