/*
 * Binds a WeChat account by sending an auth code to Repository after a one-second delay, then
 * reports the outcome. On success, uiState moves from IdleState to BindWechatSuccess; on failure,
 * the error goes to handleDefaultError. Both paths clear loading.
 */
package com.common.module.ui.vm

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.BindWechatRequest
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WechatViewModel : BaseViewModel() {
    val loading = MutableResult<Boolean>()

    private val mutableUiState = MutableStateFlow<WechatUiState>(IdleState)

    //暴露给UI层的StateFlow
    val uiState: StateFlow<WechatUiState> = mutableUiState.asStateFlow()

    fun bindWechat(code: String) {
        launchCoroutine {
            delay(1000)
            val result = Repository.bindWechat(BindWechatRequest(authCode = code))
            result.onSuccess {
                hideLoading()
                // StateFlow skips equal values, so a second success with the same message is not
                // emitted again.
                mutableUiState.value = BindWechatSuccess(it)
            }
            result.exceptionOrNull()?.let {
                hideLoading()
                handleDefaultError("WeChat", it)
            }
        }
    }
    fun hideLoading() {
        loading.setValue(false)
    }

    fun showLoading() {
        // bindWechat never calls this, so callers must set loading themselves before binding.
        loading.setValue(true)
    }
}
