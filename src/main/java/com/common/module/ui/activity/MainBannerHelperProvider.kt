/*
 * Singleton supplier of BannerAdHelper that keeps no instance between calls.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

object MainBannerHelperProvider : () -> BannerAdHelper {
    override fun invoke(): BannerAdHelper {
        // 每次调用都创建新实例
        return BannerAdHelper()
    }
}
