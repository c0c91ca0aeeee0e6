/*
 * Shows a full-screen dialog with two text fields, a name and an account. When the confirm button
 * is pressed, it checks that neither field is empty and passes both values to the caller as a
 * WithdrawUserInfo through confirmListener, then closes. onCreateView inflates the binding and
 * hands it to initView, which wires the button.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.databinding.DialogAlipayAccountBinding
import com.common.module.logic.bean.WithdrawUserInfo
import com.common.module.ui.base.FullScreenDialogFragment
import com.hebcd.cdxt.R

/**
 * 绑定支付宝账户
 */
class AliPayAccountDialog : FullScreenDialogFragment() {

    /**
     * The caller sets this before the dialog is confirmed. If it is null, confirming still closes
     * the dialog and the entered values are dropped.
     */
    var confirmListener: ((WithdrawUserInfo) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAlipayAccountBinding.inflate(inflater, container, false).apply {
            isCancelable = true
            lifecycleOwner = viewLifecycleOwner
        }
        initView(binding)
        return binding.root
    }

    /**
     * 初始化View
     */
    fun initView(binding: DialogAlipayAccountBinding) {
        binding.userinfoConfirm.setOnClickListener {
            val name = binding.name.editableText.toString()
            // Only a zero-length string is rejected here, so input made of spaces alone passes
            // this check.
            if (name.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.toast_alipay_name_empty)))
                return@setOnClickListener
            }
            val account = binding.account.editableText.toString()
            if (account.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.toast_alipay_account_empty)))
                return@setOnClickListener
            }
            // This runs only after both checks pass.
            confirmListener?.invoke(WithdrawUserInfo(name, account))
            dismiss()
        }
    }

}
