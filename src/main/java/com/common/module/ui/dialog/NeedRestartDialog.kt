/*
 * Shows a full-screen dialog that the user cannot dismiss, whose only action ends the whole app
 * process. onCreateView inflates the binding, disables cancelling and hands the binding to
 * initView, which routes a click on killItselfLayout to exitApp.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.module.databinding.DialogNeedRestartBinding
import com.common.module.ui.base.FullScreenDialogFragment
import kotlin.system.exitProcess

//需要重启对话框
class NeedRestartDialog : FullScreenDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogNeedRestartBinding.inflate(inflater, container, false)
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        initView(binding)
        return binding.root
    }


    fun initView(binding: DialogNeedRestartBinding) {
        binding.killItselfLayout.setOnClickListener {
            exitApp(it)
        }
    }


    fun exitApp(view: View){
        // Terminates the process at once with status 0, so no further fragment or activity
        // callbacks run after this call.
        exitProcess(0)
    }
}
