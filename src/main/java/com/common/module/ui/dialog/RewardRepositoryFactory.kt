/*
 * Singleton Function0 that returns a fresh BannerAdHelper on every call.
 */
package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

import kotlin.jvm.functions.Function0

object RewardRepositoryFactory: Function0<BannerAdHelper> {
    override fun invoke(): BannerAdHelper {
        return BannerAdHelper()
    }
}
