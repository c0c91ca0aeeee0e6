/*
 * Full-screen error dialog built from TheatreUnlockErrorParams passed as a parcelable argument by
 * newInstance. initViews reads the params lazily, puts their content into the message text and
 * binds one click listener that runs confirmAction and then dismisses. The dialog cannot be
 * cancelled.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.module.databinding.DialogTheatreUnlockErrorBinding
import com.common.module.logic.bean.TheatreUnlockErrorParams
import com.common.module.ui.base.FullScreenDialogFragment
import com.hebcd.cdxt.R

class UnlockErrorDialogFragment : FullScreenDialogFragment() {
    companion object {
        fun newInstance(params: TheatreUnlockErrorParams) = UnlockErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("unlock_error_params", params)
            }
        }
    }
    private val params: TheatreUnlockErrorParams by lazy {
        // Throws if there are no arguments or the parcelable is absent, so create the dialog only
        // through newInstance.
        requireArguments().getParcelable("unlock_error_params")
            ?: throw NullPointerException("args is Null")
    }
    var confirmAction: (()->Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogTheatreUnlockErrorBinding.inflate(inflater, container, false)
        setCancelable(false)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: DialogTheatreUnlockErrorBinding) = with(binding) {
        contentText.text = getString(R.string.theatre_unlock_error_content, params.content)
        // Assigned to the layout's binding variable, so the layout decides which views use it.
        onClickListener = View.OnClickListener {
            confirmAction?.invoke()
            dismiss()
        }
    }
}
