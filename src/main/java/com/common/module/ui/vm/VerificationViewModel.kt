/*
 * Drives an image captcha check. getImgCode fetches a captcha and records whether it loaded, then
 * verification sends the typed code together with that captcha's key. verificationPassed is only
 * ever set to true, so a failure leaves it unchanged.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.ImgCodeResponseBean
import com.common.module.logic.bean.VerificationRequestBean
import kotlinx.coroutines.launch

class VerificationViewModel : BaseViewModel() {

    val imgCodeResult = MutableLiveData<ImgCodeResponseBean>()
    /**
     * This starts as false, so observers see "not loaded" before the first request finishes.
     */
    val imgCodeLoaded = MutableLiveData<Boolean>(false)
    val verificationPassed = MutableLiveData<Boolean>()

    fun getImgCode()
    {
        viewModelScope.launch {
            Repository.getImgCode()
                .onSuccess {
                imgCodeResult.value = it
                imgCodeLoaded.value = true
            }.onFailure {
                imgCodeLoaded.value = false
                handleDefaultError("imgCode", it)
            }
        }
    }

    fun verification(imgCode: String)
    {
        viewModelScope.launch {
            // Without a loaded captcha there is no key to send, so the call returns silently and
            // no request is made.
            val verificationRequest = imgCodeResult.value?: return@launch
            val bean = VerificationRequestBean(verificationRequest.captKey, imgCode)
             Repository.verification(bean)
                .onSuccess {
                verificationPassed.value = true
            }.onFailure {
                // request a fresh captcha image
                if(it is ApiException.Unknown){getImgCode()}
                // Only ApiException.Unknown triggers a reload, and other failures keep the current
                // captcha. In every case the error is still passed to handleDefaultError.
                handleDefaultError("verification", it)
            }
        }
    }

}
