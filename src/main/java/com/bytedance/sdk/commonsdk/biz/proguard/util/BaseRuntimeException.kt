package com.bytedance.sdk.commonsdk.biz.proguard.util

/**
 * 错误基类
 */
sealed class BaseRuntimeException(message: String) : RuntimeException(message) {

    /**
     * 可自定义错误信息的 RuntimeException
     */
    class MessageRuntimeException(
        msg: String,
    ) : BaseRuntimeException(msg)

}
