/*
 * Shows the user's invite code and a QR code image from InviteFriendsViewModel, and a long press
 * on the layout saves that layout to the gallery. A save hides the hint and close button, shows a
 * waiting dialog and runs on a worker thread. The worker posts message 200 or 400 to a main-looper
 * handler, which puts both views back, closes the waiting dialog and shows a toast with the
 * outcome.
 */
package com.common.module.ui.dialog

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.content.PermissionChecker
import com.bytedance.sdk.commonsdk.biz.proguard.util.ViewCapture
import com.common.module.databinding.DialogInviteFriendsBinding
import com.common.module.ui.base.BaseDialogFragment
import com.common.module.ui.vm.InviteFriendsViewModel
import com.hebcd.cdxt.R

/**
 * 邀请好友对话框
 */
open class InviteFriendsDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView. The handler and saveQrImage read it through safe calls, so a null
     * binding just skips the view updates.
     */
    var binding: DialogInviteFriendsBinding? = null
    private val viewModel by viewModels<InviteFriendsViewModel>()

    // 200 表示保存成功，其他消息表示保存失败
    private val handler = InviteHandler(Looper.getMainLooper()) { message ->
        // 保存结束前对话框已关闭：不再更新界面
        if (!isAdded) {
            return@InviteHandler true
        }
        // Both branches restore the hint and close button hidden by saveQrCode and close the
        // waiting dialog opened in saveQrImage. Only the toast text differs.
        if (message.what == 200) {
            binding?.saveQrHint?.visibility = View.VISIBLE
            binding?.dialogClose?.visibility = View.VISIBLE
            dismissWaitingDialog()
            showToast(getString(R.string.toast_save_qrcode_success))
        } else {
            binding?.saveQrHint?.visibility = View.VISIBLE
            binding?.dialogClose?.visibility = View.VISIBLE
            dismissWaitingDialog()
            showToast(getString(R.string.toast_save_qrcode_fail))
        }
        true
    }

    /**
     * Passes an explicit Looper and Callback to Handler and adds nothing else.
     */
    class InviteHandler(looper: Looper, callback: Handler.Callback) : Handler(looper, callback)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val dataBinding = DialogInviteFriendsBinding.inflate(inflater, container, false)
        /**
         * Lets data-bound expressions in the layout follow the view's lifecycle.
         */
        dataBinding.lifecycleOwner = viewLifecycleOwner
        observeEvent(viewModel.state)
        binding = dataBinding
        bindClickListeners(dataBinding)
        observeViewModel(dataBinding)
        return dataBinding.root
    }

    /**
     * 观察 ViewModel 中的邀请码和二维码，并驱动界面展示。
     */
    private fun observeViewModel(dataBinding: DialogInviteFriendsBinding) {
        // The same userCode value also names the saved image in saveQrImage.
        viewModel.userCode.observe(viewLifecycleOwner) { userCode ->
            dataBinding.inviteCodeText.text = getString(R.string.invite_code, userCode)
        }
        // On failure only a toast is shown, and the image keeps whatever it showed before.
        viewModel.qrCodeBitmap.observe(viewLifecycleOwner) { result ->
            result.onSuccess { bitmap ->
                dataBinding.qrImage.setImageBitmap(bitmap)
            }.onFailure {
                showToast(getString(R.string.toast_show_qrcode_fail))
            }
        }
    }

    /**
     * 绑定保存二维码与关闭按钮的点击事件。
     */
    private fun bindClickListeners(dataBinding: DialogInviteFriendsBinding) {
        // A long press anywhere on rootLayout saves that same layout. Returning true consumes the
        // event.
        dataBinding.rootLayout.setOnLongClickListener {
            saveQrCode(
                dataBinding.rootLayout,
                dataBinding.saveQrHint,
                dataBinding.dialogClose
            )
            true
        }

        dataBinding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 处理保存二维码：Android 10 及以上直接保存，低版本先检查存储权限。
     */
    fun saveQrCode(rootLayout: View, tipsTextView: View, closeButton: View) {
        // On API 29 (Q) and above the storage permission is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tipsTextView.visibility = View.GONE
            closeButton.visibility = View.GONE
            saveQrImage(rootLayout)
        } else {
            val activity = requireActivity()
            val writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (PermissionChecker.checkSelfPermission(activity, writePermission) == PermissionChecker.PERMISSION_GRANTED) {
                tipsTextView.visibility = View.GONE
                closeButton.visibility = View.GONE
                saveQrImage(rootLayout)
            } else {
                showToast(getString(R.string.toast_request_authority))
                // Only asks the activity for the permission, with request code 200. This branch
                // does not save.
                requireActivity().requestPermissions(arrayOf(writePermission), 200)
            }
        }
    }

    /**
     * 在后台线程保存二维码图片，完成后通过 handler 通知界面。
     */
    fun saveQrImage(rootLayout: View) {
        // The invite code names the image: code ABC gives InvitationCode_ABC. No save can start
        // before userCode has a value.
        val inviteCode = viewModel.userCode.value
        if (inviteCode == null) {
            showToast(getString(R.string.toast_get_invite_code_fail))
            // Restores the views that saveQrCode hid, because no handler message will come to do
            // it.
            binding?.saveQrHint?.visibility = View.VISIBLE
            binding?.dialogClose?.visibility = View.VISIBLE
            return
        }
        showWaitingDialog()

        // A non-null save result counts as success (200) and null as failure (400). Either message
        // reaches the main thread one second after the save returns.
        Thread {
            val saveResult = ViewCapture.saveViewToGallery(rootLayout, "InvitationCode_$inviteCode")
            if (saveResult != null) {
                handler.sendEmptyMessageDelayed(200, 1000L)
            } else {
                handler.sendEmptyMessageDelayed(400, 1000L)
            }
        }.start()
    }
}
