/*
 * A no-argument factory that builds a SplashAdManager when invoked.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.banner.SplashAdManager

/**
 * 共享对象工厂类
 */
class SharedObjectFactory : () -> SplashAdManager {
    override fun invoke() = SplashAdManager()

    companion object {
        // Only the factory is shared; each invoke still creates a new manager.
        val instance = SharedObjectFactory()
    }
}
