@file:JvmName("GromoreExtKt")

package com.bytedance.sdk.commonsdk.biz.proguard.gromore

import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Polls [isReady] every [interval] ms until it returns true or [timeout] ms pass.
 * Returns true when ready, or null (after reporting a [TimeoutException]) on timeout.
 */
suspend fun waitAdReady(
    tag: String = "Gromore",
    adName: String,
    timeout: Long = 1000,
    interval: Long = 10,
    isReady: () -> Boolean
): Boolean? {
    LogUtil.debug(tag, "wait $adName with timeout: $timeout")
    var times = 0
    return if (isReady()) {
        true
    } else withTimeoutOrNull(timeout) {
        while (!isReady()) {
            times++
            delay(interval)
        }
        true
    }.also {
        if (it != null) {
            LogUtil.debug(tag, "wait $adName times: $times")
        }
    } ?: run {
        CrashReporter.reportException(TimeoutException("load $adName timeout: $timeout"))
        null
    }
}
