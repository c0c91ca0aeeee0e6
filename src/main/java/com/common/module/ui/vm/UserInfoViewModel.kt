/*
 * Connects the UI to Repository's user info and token handling. userInfoResult is taken directly
 * from Repository, and token is filled only when loadToken is called. refreshUserInfo and
 * getSettingBaseData start requests whose success results are not stored in this class.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import kotlinx.coroutines.launch

class UserInfoViewModel : BaseViewModel()
{
    val userInfoResult = Repository.userInfoResult

    val token = MutableLiveData<String>()

    fun getSettingBaseData()
    {
        viewModelScope.launch {
            Repository.getSettingBaseData()
        }
    }

    fun loadToken()
    {
        // The read happens synchronously, and value is set directly, so this must be called on the
        // main thread.
        val localToken = Repository.getRefreshToken()
        token.value = localToken
    }

    fun refreshUserInfo()
    {
        viewModelScope.launch {
            Repository.refreshUserInfo().onFailure {
                handleDefaultError("userInfo", it)
            }
        }
    }

    fun saveTokenFromCache(){
        val cachedUserInfo = Repository.getCachedUserInfo()
        // When nothing is cached, no token is saved.
        if (cachedUserInfo != null)
        {
            SessionStore.saveToken(cachedUserInfo.tokenInfo.token)
        }
    }
}
