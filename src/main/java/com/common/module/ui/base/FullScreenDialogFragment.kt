/*
 * Dialog fragment base that, once its view exists, sizes the dialog window to the full screen and
 * gives it a bottom-rising animation, a dimmed backdrop and a transparent background.
 */
package com.common.module.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bytedance.sdk.commonsdk.biz.proguard.util.ScreenUtil
import com.hebcd.cdxt.R

/**
 * 全屏的DialogFragment基类
 */
open class FullScreenDialogFragment : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog!! throws when no dialog was created; a missing window means no changes.
        val window = dialog!!.window ?: return
        window.attributes.windowAnimations = R.style.Animation_Bottom_Rising
        window.attributes.width = ScreenUtil.getScreenWidth(requireContext())
        window.attributes.height = ScreenUtil.getScreenHeight(requireContext())
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
