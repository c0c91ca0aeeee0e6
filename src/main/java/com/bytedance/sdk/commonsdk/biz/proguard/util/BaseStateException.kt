/*
 * Sealed IllegalStateException family with one singleton case, EmptyStateException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

/**
 * 状态异常基类
 */
sealed class BaseStateException : IllegalStateException() {

    object EmptyStateException : BaseStateException()

}
