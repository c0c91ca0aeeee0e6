/*
 * Bottom sheet that asks the user to confirm an unlock and reports the choice through
 * resultCallback: true from the confirm area, false from the close button, and it dismisses either
 * way. Back press and outside touch cannot cancel it, so one of those two buttons ends it.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.module.databinding.DialogTheatreUnlockBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hebcd.cdxt.R

/**
 * 解锁的弹出框
 */
class UnlockDialogFragment() : BottomSheetDialogFragment() {
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogTheatreUnlockBinding.inflate(inflater, container, false)
        setCancelable(false)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)
        return binding.root
    }

    private fun onConfirmClick(view:View){
        resultCallback?.invoke(true)
        dismiss()
    }
    private fun onCancelClick(view:View){
        resultCallback?.invoke(false)
        dismiss()
    }

    private fun initViews(binding: DialogTheatreUnlockBinding) {
        val tips = resources.getString(R.string.theatre_unlock_size)
        // Fills the placeholder of the tips string with the fixed count 3.
        binding.unlockTypeTips.text = String.format(tips, 3)
        binding.confirmLayout.setOnClickListener { this@UnlockDialogFragment.onConfirmClick(it) }
        binding.closeButton.setOnClickListener { this@UnlockDialogFragment.onCancelClick(it) }
    }
}
