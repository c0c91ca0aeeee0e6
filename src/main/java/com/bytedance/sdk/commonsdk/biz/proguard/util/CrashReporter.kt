/*
 * Wraps Bugly crash reporting behind one flag, enabled, which is fixed when the object loads. When
 * it is false every call does nothing except reportException, which still logs the stack trace.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context
import android.os.Build
import android.util.Log
import com.tencent.bugly.crashreport.CrashReport

/**
 * 腾讯 Bugly 上报封装
 */
object CrashReporter {

    private val enabled: Boolean = "YOUR_BUGLY_APP_ID".isNotEmpty()

    fun initCrashReport(context: Context) {
        if (enabled) {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
            // 设置设备型号
            CrashReport.setDeviceModel(context, "${Build.BRAND}${Build.MODEL}")
        }
    }

    fun reportException(e: Throwable) {
        LogUtil.error("Bugly", Log.getStackTraceString(e))

        if (enabled) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * 设置用户 ID
     */
    fun setUserId(id: String) {
        if (enabled) {
            CrashReport.setUserId(id)
        }
    }
}
