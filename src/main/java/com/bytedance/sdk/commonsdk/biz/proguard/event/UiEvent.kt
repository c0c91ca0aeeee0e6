package com.bytedance.sdk.commonsdk.biz.proguard.event

/**
 * ViewModel 发给界面的事件, 由 ContextEventObserver 分发给 EventReceiver
 */
sealed class UiEvent

// 需要重新登录
object LoginRequiredState : UiEvent()

// 广告配置变化, 需要重启
object AdConfigChangedState : UiEvent()

// 需要人机验证
object AccountVerificationState : UiEvent()
