/*
 * Runs registration in three ordered steps: image captcha, SMS code, then account creation.
 * sendSmsCode takes captKey from the loaded imgCodeData, and registerAccount takes smsKey from
 * smsCodeData. Calling either before the earlier step has succeeded sends nothing.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.ImgCodeResponseBean
import com.common.module.logic.bean.RegisterRequestBean
import com.common.module.logic.bean.SmsCodeRequestBean
import com.common.module.logic.bean.SmsCodeResponseBean
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {

    val imgCodeData = MutableLiveData<ImgCodeResponseBean>()
    /**
     * Set to true on a successful captcha load and false on failure; imgCodeData keeps its last
     * value after a failure.
     */
    val imgCodeLoaded = MutableLiveData(false)

    val smsCodeData = MutableLiveData<SmsCodeResponseBean>()

    fun loadImgCode() {
        viewModelScope.launch {
            val result = Repository.getImgCode()
            result.onSuccess {
                imgCodeData.value = it
                imgCodeLoaded.value = true
            }.onFailure {
                imgCodeLoaded.value = false
                handleDefaultError("imgCode", it)
            }
        }
    }

    fun sendSmsCode(phoneNum: String, imgCode: String) {
        // Without a loaded captcha this returns silently, with no request and no error shown.
        val value = imgCodeData.value ?: return
        val smsCodeRequest = SmsCodeRequestBean(
            phone = phoneNum,
            captKey = value.captKey,
            captCode = imgCode
        )
        viewModelScope.launch {
            val result = Repository.getSmsCode(smsCodeRequest)
            result.onSuccess {
                smsCodeData.value = it
            }.onFailure {
                // An Unknown API error fetches a fresh captcha before the normal error handling
                // runs.
                if (it is ApiException.Unknown) {
                    loadImgCode()
                }
                handleDefaultError("register", it)
            }
        }
    }

    fun registerAccount(
        phoneNum: String,
        password: String,
        verificationCode: String,
        inviteCode: String,
        extraInfo: String?
    ) {
        viewModelScope.launch {
            // With no SMS response stored, the coroutine ends without sending anything.
            val value = smsCodeData.value ?: return@launch
            val registerRequest = RegisterRequestBean(
                phone = phoneNum,
                password = password,
                smsKey = value.smsKey,
                smsCode = verificationCode,
                inviteCode = inviteCode,
                authCode = extraInfo
            )
            val result = Repository.registerAccount(registerRequest)
            // Success is not published to any LiveData here; only failures are handled.
            result.onFailure {
                handleDefaultError("register", it)
            }
        }
    }

}
