/*
 * Full-screen account-deletion dialog. A toggle image records whether the user accepted the
 * agreement and recolours the confirm button. Confirming calls the view model's deleteUser only
 * once the agreement is accepted. The deleteResult LiveData decides the outcome: success dismisses
 * the dialog and opens login, while failure shows a toast and dismisses. onCreateView wires the
 * listeners and the observer each time the view is created.
 */
package com.common.module.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogDeleteUserBinding
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.DeleteUserViewModel
import com.hebcd.cdxt.R

open class DeleteUserDialog : FullScreenDialogFragment() {

    /**
     * Scoped to this fragment, so it outlives view recreation within the same dialog.
     */
    private val viewModel: DeleteUserViewModel by viewModels()

    /**
     * Starts false, so confirming before tapping the agree image only shows the toast.
     */
    private var agreed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogDeleteUserBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        initView(binding)
        observeResult()

        return binding.root
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initView(binding: DialogDeleteUserBinding) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.agreeProtocolImage.setOnClickListener {
            if (agreed) {
                agreed = false
                binding.agreeProtocolImage.setImageDrawable(requireActivity().getDrawable(R.drawable.disagree_bg))
                // Grey marks the confirm button as inactive; the blue below marks it active.
                binding.settingDeleteUserConfirm.setBackgroundColor(Color.rgb(170,170,170))
            } else {
                agreed = true
                binding.agreeProtocolImage.setImageDrawable(requireActivity().getDrawable(R.drawable.agree_bg))
                binding.settingDeleteUserConfirm.setBackgroundColor(Color.rgb(37,120,255))
            }
        }

        // The account is only deleted once the agreement has been accepted
        binding.settingDeleteUserConfirm.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            if (!agreed) {
                showToast("请同意上述协议")
                return
            }
            viewModel.deleteUser()
        } })
    }

    fun observeResult() {
        // Tied to the view lifecycle, so a recreated view does not stack observers.
        viewModel.deleteResult.observe(viewLifecycleOwner) { success ->
            if (success) {
                dismiss()
                openLogin()
            } else {
                showToast("注销失败，请稍后再试")
                dismiss()
            }
        }
    }
}
