/*
 * Forwards clicks to onSingleClick only when more than 1000 ms have passed since the last accepted
 * one; the timestamp is companion state shared by every instance. Clicks at t, t+800 and t+1200
 * ms: the middle one is dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.view.View

/**
 * 防抖点击
 */
abstract class SingleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isIntervalPassed(1000)) {
            return
        }
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)

    companion object {
        private var lastClickTime: Long = 0

        fun isIntervalPassed(interval: Int): Boolean {
            val currentTime = System.currentTimeMillis()
            val diff = currentTime - lastClickTime
            val passed = diff > interval
            if (passed) {
                lastClickTime = currentTime
            }
            return passed
        }
    }
}
