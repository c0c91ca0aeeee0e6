/*
 * Other code can read both values but not assign them directly. The time and the error are updated
 * by separate calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.record

/**
 * 最后一次错误及其时间, 用于过滤短时间内重复的错误提示
 */
object ErrorRecord {
    var errorTime = 0L
        private set
    var error: Throwable? = null
        private set

    fun updateErrorTime(time: Long) {
        errorTime = time
    }

    fun updateError(throwable: Throwable) {
        error = throwable
    }
}
