/*
 * Fades a view in from startAlpha to full opacity over 300 ms at constant speed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fade

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation(private val startAlpha: Float = 0f) : AnimatorCreator {

    override fun createAnimators(view: View): Array<Animator> {
        // Nothing is started here, so the caller plays the returned animator. With the default
        // startAlpha of 0, the view goes from invisible to opaque.
        val fade = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(fade)
    }
}
