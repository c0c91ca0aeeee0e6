/*
 * Singleton factory function that builds a fresh BannerAdHelper on every invocation.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

object MainBannerHelperFactory : () -> BannerAdHelper{
    override fun invoke(): BannerAdHelper {
        return  BannerAdHelper()
    }
}
