/*
 * Builds a new BannerAdHelper on each call, as a no-argument producer.
 */
package com.common.module.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

internal object HelperFactory:Function0<BannerAdHelper>{
    override fun invoke(): BannerAdHelper {
        return BannerAdHelper()
    }
}
