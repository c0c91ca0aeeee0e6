/*
 * When an ad unit arrives, it confirms any pending unlock through the activity's unlock callback.
 * It then requests the unlock with the unit id and custom extra, even when nothing is pending.
 */
package com.common.module.ui.activity

import com.common.module.logic.bean.AdUnitResponseBean

class UnlockAdCallback(private val activity: TheatrePlayActivity) : ((AdUnitResponseBean) -> Unit) {

    override fun invoke(bean: AdUnitResponseBean) {
        handleUnlockAd(bean)
    }

    private fun handleUnlockAd(bean: AdUnitResponseBean) {
        activity.viewModel.getUnlockingInfo()?.let {
            activity.unlockCallback?.onConfirm(it.unlockInfo)
        }
        activity.requestUnlock(bean.adUnitId, bean.customExtra)
    }
}
