/*
 * Shows a full-screen, non-cancelable captcha dialog backed by VerificationViewModel. On creation
 * it requests an image code, then renders the decoded Base64 image or a bundled fallback picture.
 * Tapping the image requests a new code, and the confirm button submits the typed text. The dialog
 * dismisses itself only after the view model reports that verification passed.
 */
package com.common.module.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.util.Base64ImageDecoder
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogVerificationBinding
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.VerificationViewModel
import com.hebcd.cdxt.R

open class VerificationDialog : FullScreenDialogFragment() {
    private val viewModel: VerificationViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogVerificationBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot close the dialog, so passing verification is the
        // exit this class provides.
        isCancelable = false

        // Lets layout binding expressions follow the view's lifecycle rather than the fragment's,
        // which can outlive the view.
        binding.lifecycleOwner = viewLifecycleOwner

        observeEvent(viewModel.state)

        bindClickListeners(binding)
        bindObservers(binding)
        return binding.root
    }

    // 绑定监听器
    fun bindClickListeners(binding: DialogVerificationBinding) {
        binding.verificationImg.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            viewModel.getImgCode()
        } })
        binding.verificationConfirm.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            val imgCode = binding.verificationCode.editableText.toString()
            // A blank or whitespace-only entry, such as "  ", is stopped here with a toast and
            // never reaches the view model.
            if (imgCode.isBlank()) {
                Toast.makeText(context, R.string.img_code_blank, Toast.LENGTH_SHORT).show()
                return
            }
            viewModel.verification(imgCode)
        } })
    }

    // 绑定数据观察者
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindObservers(binding: DialogVerificationBinding) {
        viewModel.getImgCode() // 首次刷新一次图片验证码

        /**
         * 图片验证码校验成功
         */
        viewModel.verificationPassed.observe(viewLifecycleOwner) {
            // A false value is ignored, so the dialog stays open for another attempt.
            if (it) {
                showToast(getString(R.string.toast_verification_success))
                dismissAllowingStateLoss()
            }
        }

        /**
         * 解析图片
         */
        viewModel.imgCodeLoaded.observe(viewLifecycleOwner) {
            if (it) {
                // When decoding yields null, the image view keeps whatever it showed before.
                Base64ImageDecoder.decodeBase64Image(viewModel.imgCodeResult.value?.captSrc)
                    ?.let { img ->
                        binding.verificationImg.setImageBitmap(img)
                    }
            } else {
                // The fallback picture stays clickable, so tapping it retries through getImgCode.
                binding.verificationImg.setImageDrawable(requireActivity().getDrawable(R.mipmap.error_image_captcha))
            }
        }
    }
}
