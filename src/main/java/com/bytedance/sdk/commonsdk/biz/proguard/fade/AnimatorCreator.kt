/*
 * Builds the animators to play on a given view, returned as an array.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fade

import android.animation.Animator
import android.view.View

interface AnimatorCreator {
    fun createAnimators(view: View): Array<Animator>
}
