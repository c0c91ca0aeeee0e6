/*
 * Singleton function object that returns a fresh BannerAdHelper on each call.
 */
package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

internal object BeanFactory : () -> BannerAdHelper {
    override fun invoke(): BannerAdHelper {
        return BannerAdHelper()
    }
}
