/*
 * Turns failures raised in subclasses into UI events on one state stream. A subclass passes a
 * throwable to handleDefaultError. It skips a repeat of the last error within two seconds and
 * records the new error in the shared ErrorRecord. It then picks a toast, a follow-up state such
 * as LoginRequiredState, or a crash report, based on the throwable's type. showToast resolves a
 * string resource through the application and emits it as an info or error toast, and every event
 * goes out through setState.
 */
package com.common.module.ui.vm

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.error.MessageSource
import com.bytedance.sdk.commonsdk.biz.proguard.event.AccountVerificationState
import com.bytedance.sdk.commonsdk.biz.proguard.event.AdConfigChangedState
import com.bytedance.sdk.commonsdk.biz.proguard.event.LoginRequiredState
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.event.UiEvent
import com.bytedance.sdk.commonsdk.biz.proguard.record.ErrorRecord
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.util.BaseStateException
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException

open class BaseViewModel : ViewModel() {
    val tag = this::class.simpleName

    /**
     * Only this class writes events, through setState; subclasses and views read them through
     * state.
     */
    private val mutableState = MutableResult<UiEvent>()
    val state: LiveData<UiEvent> = mutableState

    private fun setState(uiState: UiEvent) {
        // Assigning value must happen on the main thread, which holds here because viewModelScope
        // coroutines run on the main dispatcher.
        mutableState.value = uiState
    }

    open fun handleDefaultError(logContext: String, throwable: Throwable, @StringRes messageId: Int? = null) {
        val currentTimestamp = System.currentTimeMillis()
        // The same error repeated within two seconds is not reported again
        if ((currentTimestamp - ErrorRecord.errorTime < 2000L && throwable == ErrorRecord.error)) {
            LogUtil.debug(tag, "handleDefaultError: 时间小于2秒，并且和最后一次异常相同本次跳过发送事件 ")
            return
        }
        // The time and error are recorded before dispatch, so errors that end with no event, such
        // as canceled ones, still start a new two-second window.
        ErrorRecord.updateErrorTime(currentTimestamp)
        ErrorRecord.updateError(throwable)
        when (throwable) {
            is MessageSource -> {
                LogUtil.debug(tag, "handleDefaultError: Unknown${throwable.msg}")
                setState(ToastMessage.info(throwable.msg))
            }

            is ApiException.Login -> {
                LogUtil.debug(tag, "handleDefaultError: login")
                setState(ToastMessage.info(throwable.msg))
                // The toast is set at once, and LoginRequiredState follows 1 ms later from a
                // launched coroutine, so it always arrives after the toast.
                viewModelScope.launch {
                    delay(1L)
                    setState(LoginRequiredState)
                }
            }

            is ApiException.AccountFrozen -> {
                LogUtil.debug("BaseViewModel", "handleDefaultError: RefreshToken")
                viewModelScope.launch {
                    // On success this shows a retry toast. On any failure it shows the failure
                    // toast and then emits LoginRequiredState 1 ms later.
                    val result = Repository.refreshUserInfo()
                    if (result.isSuccess) {
                        showToast(R.string.toast_request_fail_retry)
                    }
                    if (result.exceptionOrNull() != null) {
                        showToast(R.string.toast_request_fail)
                        delay(1L)
                        setState(LoginRequiredState)
                    }
                }
            }

            is BaseStateException.EmptyStateException -> {
                LogUtil.debug(tag, "handleDefaultError: 广告配置发生变化")
                viewModelScope.launch {
                    delay(1L)
                    // An EmptyStateException is surfaced as AdConfigChangedState instead of a
                    // message.
                    setState(AdConfigChangedState)
                }
            }
            is ApiException.AccountClosed ->{
                LogUtil.debug(tag, "handleDefaultError: Verifivation")
                showToast(R.string.toast_account_verification)
                viewModelScope.launch {
                    delay(1L)
                    setState(AccountVerificationState)
                }
            }

            is ConnectException,
            is SocketException,
            is SSLException,
            is CertificateException, is CertPathValidatorException -> {
                // Connection, socket and TLS or certificate failures all share one generic failure
                // toast.
                showToast(R.string.toast_request_fail)
            }

            is UnknownHostException -> {
                showToast(R.string.toast_request_fail_dns)
            }

            is SocketTimeoutException -> {
                showToast(R.string.toast_request_fail_timeout)
            }

            else -> {
                // An unmatched error whose message contains "canceled" ends here with no report or
                // toast. Any other unmatched error is reported, and it shows a toast only when the
                // caller passed messageId.
                if (throwable.message?.contains("canceled") == true) return
                CrashReporter.reportException(throwable)
                messageId?.let { showToast(it) }
            }
        }
    }

    fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }


    /**
     * The main-thread requirement comes from setState. isFailure picks error styling over info.
     */
    @MainThread
    fun showToast(@StringRes messageId: Int, isFailure: Boolean = false) {
        val message = MApplication.application.getString(messageId)
        setState(if (isFailure) ToastMessage.error(message) else ToastMessage.info(message))
    }
}
