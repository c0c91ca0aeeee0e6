/*
 * Suspends while collecting every login event from the view model into a collector for this
 * activity.
 */
package com.common.module.ui.activity

/**
 * 登录相关页面事件收集扩展函数
 */
suspend fun LoginActivity.collectLoginEvents() {
    loginViewModel.eventFlow.collect(LoginEventCollector(this@collectLoginEvents))
}
