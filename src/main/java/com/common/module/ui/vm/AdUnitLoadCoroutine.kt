/*
 * Fetches an ad unit for the requested ad kind and page code, then hands the result to the shared
 * AdViewModel. It runs as a suspend lambda. On success it stores an AdLoadRequest in
 * vm.adRequestMap under the returned adUnitId and publishes the unit on the field for that ad
 * kind. On failure it clears the loading flag and reports the error.
 */
package com.common.module.ui.vm

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.AdLoadRequest
import com.common.module.logic.bean.AdLoadType
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.InterstitialFullAd
import com.common.module.logic.bean.NativeAd
import com.common.module.logic.bean.PageCode
import com.common.module.logic.bean.RewardAd
import com.common.module.logic.bean.RewardType
import kotlinx.coroutines.CoroutineScope

class AdUnitLoadCoroutine(
    val adLoadType: AdLoadType,
    val pageCode: PageCode,
    val vm: AdViewModel,
    val rewardType: RewardType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only reward ads carry a record id
        val recordId = (adLoadType as? RewardAd)?.recordId
        Repository.adUnit(adLoadType, pageCode.code, recordId).onSuccess {
            // Banner and native ads share adUnitResult, while interstitial and reward ads have
            // their own fields. Any other AdLoadType is reported as an error and nothing is
            // stored.
            when (adLoadType) {
                is BannerAd -> {
                    // The map entry is written before the value is published, so a lookup by
                    // adUnitId triggered by the new value can already find its request.
                    vm.adRequestMap[it.adUnitId] = AdLoadRequest(adLoadType, pageCode, rewardType = rewardType)
                    vm.adUnitResult.value = it
                }

                is InterstitialFullAd -> {
                    vm.adRequestMap[it.adUnitId] = AdLoadRequest(adLoadType, pageCode, rewardType = rewardType)
                    vm.interstitialAdUnitResult.value = it
                }

                is RewardAd -> {
                    // This uses the recordId returned with the unit, not the one sent in the
                    // request.
                    vm.adRequestMap[it.adUnitId] =
                        AdLoadRequest(adLoadType, pageCode, rewardType, it.recordId)
                    vm.rewardAdUnitResult.value = it
                }

                is NativeAd -> {
                    vm.adRequestMap[it.adUnitId] = AdLoadRequest(adLoadType, pageCode, rewardType = rewardType)
                    vm.adUnitResult.value = it
                }

                else -> {
                    vm.handleDefaultError(
                        "adUnit",
                        IllegalArgumentException("${adLoadType::class.simpleName} shouldn't be here")
                    )
                }
            }
        }.onFailure {
            vm.loadingState.value = false
            vm.handleDefaultError("adUnit", it)
        }
    }
}
