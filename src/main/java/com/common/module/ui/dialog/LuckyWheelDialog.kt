/*
 * Shows a full-screen prize wheel. Its start listener closes the dialog, and its stop listener
 * spins the wheel to a random slot. When the wheel reports a result, a toast shows the prize
 * description.
 */
package com.common.module.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogLuckyWheelBinding
import com.common.module.ui.base.FullScreenDialogFragment
import com.cretin.www.wheelsruflibrary.listener.RotateListener
import com.cretin.www.wheelsruflibrary.view.WheelSurfView

/**
 * 幸运转盘对话框
 */
class LuckyWheelDialog : FullScreenDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DialogLuckyWheelBinding.inflate(inflater, container, false)

        // The start listener only dismisses the dialog. The spin is started by the stop listener
        // below.
        dataBinding.setStartListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
        dataBinding.setStopListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The range is 0 to 6 inclusive, so there are seven possible targets passed to
                // startRotate.
                val random = (0..6).random()
                dataBinding.luckyWheelSurf.startRotate(random)
            }
        })

        setupWheel(dataBinding.luckyWheelSurf)

        return dataBinding.root
    }

    /**
     * 初始化转盘，设置旋转回调。
     */
    private fun setupWheel(wheelView: WheelSurfView) {
        // Only onResult reacts. The animation-update and go-image callbacks are left empty.
        wheelView.setRotateListener(object : RotateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

            }

            override fun onGoImageLoaded(goImg: ImageView) {

            }

            override fun onResult(i: Int, des: String) {
                // Uses the wheel view's context and prefixes the prize description des with a
                // fixed greeting.
                Toast.makeText(wheelView.context, "恭喜获得" + des, Toast.LENGTH_SHORT).show()
            }

        })
    }
}
