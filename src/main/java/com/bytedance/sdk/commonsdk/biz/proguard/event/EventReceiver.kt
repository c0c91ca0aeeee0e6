/*
 * Each method performs one kind of event on screen; showToast receives the text and duration.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event

/**
 * 接收界面事件: 人机验证、重启提示、提示消息、登录
 */
interface EventReceiver {
    fun showVerificationDialog()

    fun showRestartDialog()

    fun showToast(message: ToastMessage)

    fun openLogin()
}
