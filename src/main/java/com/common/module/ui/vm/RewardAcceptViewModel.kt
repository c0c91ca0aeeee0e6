/*
 * Sends a reward-accept request and publishes the outcome as Success or FailureState through a
 * StateFlow. Each request waits one second, then sends the stored record id with the current epoch
 * seconds to the repository. Unknown API errors rerun the whole request while a shared retry
 * counter allows it; success or running out of retries resets that counter to zero. Other errors
 * go to the shared error handler. A separate attempt counter, advanced by callers, drives a
 * LiveData flag that enables accepting. Call updateRecordId before rewardAccept, or the request
 * carries a null id.
 */
package com.common.module.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.vip.LocalVipManager
import com.common.module.logic.bean.RewardAcceptRequestEncodeBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RewardAcceptViewModel : BaseViewModel() {
    private var retryCount = 0
    private val maxRetries = 5

    private var recordId: Int? = null
    private var attemptCount: Int = 0
    private var maxAttempts: Int = 2

    /**
     * Starts true only when attempts remain (0 < 2) and LocalVipManager.isReal() holds.
     */
    private val acceptEnabledData = MutableLiveData<Boolean>(attemptCount < maxAttempts && LocalVipManager.isReal())
    val acceptEnabledLive: LiveData<Boolean> = acceptEnabledData

    /**
     * With maxAttempts 2, the first call leaves the flag true (1 < 2) and the second turns it
     * false (2 < 2). Setting value on LiveData requires the main thread.
     */
    fun incrementAttempt() {
        attemptCount++
        acceptEnabledData.value = attemptCount < maxAttempts
    }

    sealed class AcceptState {
        object InitialState : AcceptState()
        data class Success(val message: String) : AcceptState()
        object FailureState : AcceptState()
    }

    private val _resultState = MutableStateFlow<AcceptState>(AcceptState.InitialState)
    val resultFlow: StateFlow<AcceptState> = _resultState.asStateFlow()

    fun rewardAccept() {
        launchCoroutine {
            delay(1000L)
            // Milliseconds are divided down to whole seconds and narrowed to Int for the request
            // bean.
            val nowSeconds = (System.currentTimeMillis() / 1000).toInt()

            val requestBean = RewardAcceptRequestEncodeBean(recordId, nowSeconds)
            Repository.rewardAccept(requestBean).onSuccess {
                resetRetryCount()
                _resultState.value = AcceptState.Success(it)
            }.onFailure { e ->
                when (e) {
                    is ApiException.Unknown -> {
                        // canRetry both checks and increments, and each retry starts a fresh
                        // coroutine with its own one-second delay. So the first call is followed
                        // by up to five retries, six requests in all, before FailureState.
                        if (canRetry()) {
                            rewardAccept()
                        }else{
                            _resultState.value = AcceptState.FailureState
                        }
                    }
                    else -> {
                        handleDefaultError("rewardAccept", e)
                        _resultState.value = AcceptState.FailureState
                    }
                }
            }
        }

    }

    /**
     * Returns true and increments for counts 0 through 4. At 5 it returns false and resets to
     * zero, so a later rewardAccept starts with a full budget.
     */
    fun canRetry(): Boolean {
        if (retryCount < maxRetries) {
            LogUtil.debug("rewardAccept","rewardAcceptCanRetry:==== 收下奖励接口重试次数${retryCount}")
            retryCount++
            return true
        }else{
            LogUtil.debug("rewardAccept","rewardAcceptCanRetry: 收下奖励接口重试达到上限")
            retryCount = 0
            return false
        }
    }

    fun resetRetryCount() {
        retryCount = 0
    }

    fun updateRecordId(id: Int) {
        recordId = id
    }
}
