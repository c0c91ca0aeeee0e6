/*
 * Writes debug and error logs only when SessionStore reports debug mode, substituting defaultTAG
 * when the tag is null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.util.Log

import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore

object LogUtil {
    fun debug(tag: String?, content: String) {
        if (SessionStore.isDebug()) Log.d(tag ?: "defaultTAG", content)
    }

    fun error(tag: String?, content: String) {
        if (SessionStore.isDebug()) Log.e(tag ?: "defaultTAG", content)
    }
}
