/*
 * Loads privacy content once per loadPrivacy call into privacyData.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.PrivacyResponseBean
import kotlinx.coroutines.launch

class PrivacyViewModel : BaseViewModel() {

    val privacyData = MutableLiveData<PrivacyResponseBean>()

    /**
     * Only success updates privacyData; on failure the last value stays and the error goes to
     * handleDefaultError.
     */
    fun loadPrivacy() {
        viewModelScope.launch {
            val result = Repository.privacy()
            result.onSuccess {
                privacyData.value = it
            }.onFailure {
                handleDefaultError("privacy", it)
            }
        }
    }


}
