/*
 * Shows a full-screen, non-cancelable waiting dialog that this class closes only when the user
 * presses its close button.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.module.databinding.DialogWaitingBinding
import com.common.module.ui.base.FullScreenDialogFragment

open class WaitingDialog : FullScreenDialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogWaitingBinding.inflate(inflater, container, false)
        // Back presses and outside taps are ignored, so the dialog stays up until the close button
        // is pressed or a caller dismisses it.
        isCancelable = false

        binding.lifecycleOwner = viewLifecycleOwner

        bindClickListeners(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 绑定监听器
    fun bindClickListeners(binding: DialogWaitingBinding) {
        // dismiss() commits a fragment transaction, which throws if it runs after the host's state
        // has been saved.
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

}
