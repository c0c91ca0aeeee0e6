/*
 * Returns screen height or width in pixels from the application context's display metrics rather
 * than the passed context's own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context

object ScreenUtil {
    fun getScreenHeight(context: Context): Int {
        val metrics = context.applicationContext.resources.displayMetrics
        return metrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val metrics = context.applicationContext.resources.displayMetrics
        return metrics.widthPixels
    }
}
