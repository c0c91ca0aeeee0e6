/*
 * Shows a full-screen dialog that the user cannot cancel, which asks for an invite code and passes
 * it, with the auth code from the fragment arguments, to the view model's wechatLogin. Build it
 * with newInstance so that the "invite_code" argument exists. A loading flag from the view model
 * shows or hides a waiting dialog, and the Success state closes the dialog.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogInviteCodeBinding
import com.common.module.logic.bean.InviteCodeParams
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.InviteCodeViewModel
import com.hebcd.cdxt.R

open class InviteCodeDialog : FullScreenDialogFragment() {
    private val viewModel: InviteCodeViewModel by viewModels()

    /**
     * Read lazily on the first confirm click; the !! throws if the fragment was not created
     * through newInstance.
     */
    private val params by lazy {
        requireArguments().getParcelable<InviteCodeParams>("invite_code")!!
    }

    companion object {
        fun newInstance(inviteCodeParams: InviteCodeParams): InviteCodeDialog {
            val fragment = InviteCodeDialog()
            val args = Bundle()
            // This key must match the one params reads.
            args.putParcelable("invite_code", inviteCodeParams)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DialogInviteCodeBinding.inflate(inflater, container, false)
        // Back presses and outside taps do nothing, so the dialog only closes through dismiss.
        isCancelable = false
        dataBinding.lifecycleOwner = viewLifecycleOwner
        setupConfirmClick(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
    }

    private fun setupConfirmClick(dataBinding: DialogInviteCodeBinding) {
        dataBinding.inviteCodeConfirm.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            val inviteCode = dataBinding.inviteCodeInput.editableText.toString()
            // Empty or whitespace-only input shows a toast and sends nothing; other input is sent
            // untrimmed, so " AB1 " keeps its spaces.
            if (inviteCode.isBlank()) {
                showToast(R.string.invite_code_error)
                return
            }
            viewModel.wechatLogin(params.authCode, inviteCode)
        } })
    }

    private fun subscribeData() {
        launchCoroutine {
            // Show the waiting dialog while a request is in flight
            viewModel.loading.observe(viewLifecycleOwner) {
                if (it) {
                    showWaitingDialog()
                } else {
                    dismissWaitingDialog()
                }
            }
            // collect suspends until the flow completes, so the loading observer has to be
            // registered before this call.
            viewModel.uiState.collect {
                when (it) {
                    InviteCodeViewModel.UiState.Idle -> {

                    }

                    InviteCodeViewModel.UiState.Success -> {
                        dismiss()
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
