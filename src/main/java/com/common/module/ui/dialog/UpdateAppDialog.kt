/*
 * Full-screen update prompt that reads a NewReleaseResponseBean from the serializable argument
 * updateInfo. initViews shows its update text, shows the close button only when isForce is 0, and
 * lets the update button open the download address in a viewing activity. Closing calls
 * updateCallback.onContinue and dismisses; the dialog cannot be cancelled in any other way.
 */
package com.common.module.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.listener.UpdateCallback
import com.common.module.databinding.DialogUpdateBinding
import com.common.module.logic.bean.NewReleaseResponseBean
import com.common.module.ui.base.FullScreenDialogFragment
import java.io.Serializable

open class UpdateAppDialog: FullScreenDialogFragment() {
    var updateCallback: UpdateCallback? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogUpdateBinding.inflate(inflater, container, false)
        setCancelable(false)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)
        return binding.root
    }
    private fun onDownloadClick(args:Serializable, view:View){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Any failure, such as a wrong argument type or no activity that can handle the
            // address, is caught and only printed.
            intent.data = Uri.parse((args as NewReleaseResponseBean).download)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun onCancelClick(view:View){
        updateCallback?.onContinue()
        dismissAllowingStateLoss()
    }
    private fun initViews(binding: DialogUpdateBinding) {
        // Without the argument, the text keeps its layout value and the update button gets no
        // listener.
        arguments?.getSerializable("updateInfo")?.apply {
            val args = this as NewReleaseResponseBean
            binding.contentText.text = args.updateText
            if (args.isForce == 0) {
                binding.closeButton.visibility = View.VISIBLE
            } else {
                binding.closeButton.visibility = View.GONE
            }
            binding.nowButton.setOnClickListener { onDownloadClick(this, it) }
        }
        binding.closeButton.setOnClickListener { onCancelClick(it) }
    }
}
