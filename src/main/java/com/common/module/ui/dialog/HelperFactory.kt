/*
 * Acts as a no-argument factory function that builds a new BannerAdHelper on each call.
 */
package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper

object HelperFactory : () -> BannerAdHelper {
    override fun invoke(): BannerAdHelper {
        return BannerAdHelper()
    }
}
