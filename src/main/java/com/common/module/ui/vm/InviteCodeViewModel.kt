/*
 * Runs a WeChat login with an invite code and exposes two observable values, the loading flag and
 * a UiState flow that starts at Idle. wechatLogin sets loading, waits, calls the repository, then
 * clears loading on both success and failure. On success it moves uiState to Success; on failure
 * it passes the error to handleDefaultError.
 */
package com.common.module.ui.vm

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.WechatLoginRequest
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteCodeViewModel : BaseViewModel() {
    val loading = MutableResult<Boolean>()
    // 使用密封类表示页面的交互状态
    sealed class UiState {
        object Idle : UiState()
        object Success : UiState()
    }

    // 用于内部修改状态的 Mutable 版本
    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)

    // 对外暴露的 Immutable 状态流
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    fun wechatLogin(authCode: String, inviteCode: String) {
        launchCoroutine {
            loading.value = true
            // Delays the request by one second, so the loading indicator stays visible for at
            // least that long.
            delay(1000)
            Repository.wxAppLogin(WechatLoginRequest(authCode, inviteCode)).onSuccess {
                // loading is cleared in both branches, so the indicator is not left on after the
                // request ends.
                loading.value = false
                _uiState.value = UiState.Success
            }.onFailure { throwable ->
                loading.value = false
                handleDefaultError("login", throwable)
            }
        }
    }
}
