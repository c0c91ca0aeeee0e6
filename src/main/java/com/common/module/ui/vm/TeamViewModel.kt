/*
 * Exposes the user code from the profile and the statistics response as LiveData. The profile
 * request starts as soon as the view model is constructed, while statistics load only when
 * getStatisticsData is called.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.StatisticsResponseBean
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch

class TeamViewModel : BaseViewModel()
{
    val statistics = MutableLiveData<StatisticsResponseBean>()

    val userCode = MutableLiveData<String>()

    init
    {
        // Runs once per instance, so userCode starts loading without the caller asking; a failure
        // is tagged "profile" and leaves userCode unset.
        getProfile()
    }

    fun adInfoRepost(adInfo: String)
    {
        launchCoroutine {
            // A new random string from HashUtils is generated on every call and sent along with
            // the ad info.
            Repository.adInfoReport(adInfo, HashUtils.randomString())
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            Repository.profile()
                .onSuccess {
                    userCode.value = it.userInfo.userCode
                }
                .onFailure { throwable ->
                    handleDefaultError("profile", throwable)
                }
        }
    }

    fun getStatisticsData()
    {
        viewModelScope.launch {
            Repository.statistics()
                .onSuccess {
                    // The whole statistics value is replaced on success; on failure the previous
                    // value stays.
                    statistics.value = it
                }
                .onFailure { throwable ->
                    handleDefaultError("statistics", throwable)
                }
        }
    }

    val adUnitResult = MutableResult<AdUnitResponseBean>()

    private val defaultPage = 1
}
