/*
 * Holds the user's gold balance and a transfer result for a screen to observe. Creating the view
 * model loads the profile into goldTotal. performTransfer puts the repository's
 * TransferResponseBean into transferResult, and the screen can pass that bean back to
 * submitTransfer to carry out the transfer. After a successful submit the balance is reloaded.
 * Each failure goes to handleDefaultError with a tag naming the call.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.TransferResponseBean
import com.hebcd.cdxt.R
import kotlinx.coroutines.launch

class GoldCoinTransferViewModel : BaseViewModel() {
    
    val goldTotal = MutableLiveData<String>()
    val transferResult = MutableLiveData<TransferResponseBean?>()

    init {
        // The balance request starts as soon as the view model is created, so the screen does not
        // have to trigger it.
        fetchProfile()
    }

    fun fetchProfile() {
        viewModelScope.launch {
            Repository.profile().onSuccess { response ->
                goldTotal.value = response.property.goldTotal
            }.onFailure { throwable ->
                handleDefaultError("profile", throwable)
            }
        }
    }

    fun performTransfer(userCode: String, amount: Float) {
        viewModelScope.launch {
            Repository.performUserTransfer(userCode, amount)
                .onSuccess { response ->
                    transferResult.value = response
                }.onFailure { throwable ->
                    handleDefaultError("performUserTransfer", throwable, R.string.toast_request_fail_retry)
                }
        }
    }

    /**
     * Only userCode and amount are read from the bean, so the submitted values are the ones the
     * earlier performTransfer call returned.
     */
    fun submitTransfer(info: TransferResponseBean) {
        viewModelScope.launch {
            Repository.submitUserTransfer(info.userCode, info.amount)
                .onSuccess { response ->
                    showToast(R.string.toast_transfer_success)
                    // 转账成功后刷新金币数据
                    fetchProfile()
                }.onFailure { throwable ->
                    handleDefaultError("submitUserTransfer", throwable, R.string.toast_request_fail_retry)
                }
        }
    }

    /**
     * Resets the pending result so observers get null instead of the last transfer response.
     */
    fun clearTransferResult() {
        transferResult.value = null
    }
}
