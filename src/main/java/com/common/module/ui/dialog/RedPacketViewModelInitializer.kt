/*
 * Singleton Function0 that creates a new NativeAdManager each time it is invoked, for use as an
 * initializer.
 */
package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager

import kotlin.jvm.functions.Function0

object  RedPacketViewModelInitializer: Function0<NativeAdManager> {
    override fun invoke(): NativeAdManager {
        return NativeAdManager()
    }

}
