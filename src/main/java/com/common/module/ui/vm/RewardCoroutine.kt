/*
 * Waits one second, then asks the repository to grant the reward in bean. Success publishes the
 * result to vm.rewardResult; failure clears the loading flag and reports the error.
 */
package com.common.module.ui.vm

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.RewardRequestBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RewardCoroutine(
    val bean: RewardRequestBean,
    val vm: AdViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait one second before requesting the reward
        delay(1000)
        Repository.reward(bean).onSuccess {
            // The request's adUnitId is copied into the response, and a null response publishes
            // null.
            vm.rewardResult.value = it?.copy(adUnitId = bean.adUnitId)
        }.onFailure {
            vm.loadingState.value = false
            vm.handleDefaultError("reward", it)
        }
    }
}
