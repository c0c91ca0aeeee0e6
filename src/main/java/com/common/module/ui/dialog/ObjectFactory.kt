/*
 * Singleton function object that returns a fresh NativeAdManager on each call.
 */
package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager

internal object ObjectFactory : () -> NativeAdManager {
    override fun invoke(): NativeAdManager {
        return NativeAdManager()
    }
}
