/*
 * Backs the splash screen with holders for user info, release info and the splash ad unit, filled
 * by coroutine calls to the repository. userInfoState is the repository's own result object, while
 * the other holders belong to this view model. Each remote call writes its holder on success and
 * sends failures to handleDefaultError, with two exceptions. A failed release check instead
 * publishes cached user info. Most ad-unit failures still publish an empty fallback unit before
 * reporting. refreshUserInfo only reports failures here and sets no field itself.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import com.bytedance.sdk.commonsdk.biz.proguard.util.BaseStateException
import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import com.common.module.logic.bean.AdLoadType
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.NewReleaseResponseBean
import com.common.module.logic.bean.PageCode
import com.common.module.logic.bean.ScreenOpen
import com.common.module.logic.bean.SplashAd
import com.common.module.logic.bean.UserInfoResponseBean
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    /**
     * Reads the repository's result holder once, at construction, rather than creating one.
     */
    val userInfoState: MutableResult<UserInfoResponseBean> = Repository.userInfoResult

    val userInfoLiveData = MutableLiveData<UserInfoResponseBean?>()
    val appUpdateLiveData = MutableLiveData<NewReleaseResponseBean>()
    val adUnitResult = MutableResult<AdUnitResponseBean>()

    fun clearSplashCache() {
        // Only records the user's agreement through the repository.
        Repository.setUserAgreed()
    }

    fun adInfoRepost(adInfo: String) {
        launchCoroutine {
            // Each report pairs the ad info with a fresh random string from HashUtils; the result
            // is not inspected.
            Repository.adInfoReport(adInfo, HashUtils.randomString())
        }
    }

    /* ------------------------------------------------------------------ */
    /* Remote operations                                                  */
    /* ------------------------------------------------------------------ */
    fun getAdUnit(adLoadType: AdLoadType = SplashAd, pageCode: PageCode = ScreenOpen) {
        viewModelScope.launch {
            Repository.adUnit(adLoadType, pageCode.code).onSuccess { adUnitResponseBean ->
                if (adLoadType is SplashAd) {
                    adUnitResult.value = adUnitResponseBean
                } else {
                    handleDefaultError(
                        "adUnit",
                        IllegalArgumentException("${this@SplashViewModel::class.java.simpleName}: other ad shouldn't be here")
                    )
                }
            }.onFailure {
                // Login, account-closed and empty-state failures are only reported, so no value is
                // emitted for them.
                if (it is ApiException.Login || it is ApiException.AccountClosed || it is BaseStateException.EmptyStateException) {
                    handleDefaultError("adUnit", it)
                } else {
                    // Fall back to an empty ad unit so the splash flow can continue
                    adUnitResult.value =
                        AdUnitResponseBean("", 0, "", SessionStore.getAppId(), SessionStore.getAppKey(), "")
                    // The error is still reported after the fallback value is set.
                    handleDefaultError("adUnit", it)
                }
            }
        }
    }

    fun getAppUpdate() {
        viewModelScope.launch {
            Repository.getNewRelease().onSuccess {
                appUpdateLiveData.value = it
            }.onFailure {
                // A failed release check is not reported. Cached user info is published instead,
                // so userInfoLiveData observers still get a value, possibly null.
                loadCachedUserInfo()
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /* Cached user info helpers                                           */
    /* ------------------------------------------------------------------ */
    fun isUserLoggedIn(): Boolean = Repository.isUserAgreed()

    fun loadCachedUserInfo() {
        // Setting value needs the main thread, which holds when reached from getAppUpdate, since
        // viewModelScope runs on the main dispatcher.
        userInfoLiveData.value = Repository.getCachedUserInfo()
    }

    fun refreshUserInfo() {
        viewModelScope.launch {
            Repository.refreshUserInfo().onFailure {
                // Success produces nothing here; only failures go to the shared handler under the
                // splash tag.
                handleDefaultError("splash", it)
            }
        }
    }
}
