/*
 * Turns Csj splash load and render events into one AdLoadCallback result and stores a rendered ad
 * on the SplashAdManager for a later show. The loading flag is shared with the load call that
 * created this listener, so only the first failure is reported.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlin.jvm.internal.Ref

//穿山甲开屏广告
class CsjSplashLoadListener(
    private val loading: Ref.BooleanRef,
    private val adLoadCallback: AdLoadCallback,
    private val splashAdManager: SplashAdManager
) : TTAdNative.CSJSplashAdListener {

    /**
     * Load success alone reports nothing; success is signalled only once rendering succeeds.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        // Clearing the flag means that a load failure followed by a render failure produces a
        // single onError.
        if (loading.element) {
            loading.element = false
            adLoadCallback.onError(
                error?.code.toString(),
                error?.msg ?: "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u6ca1\u6709\u8fd4\u56de\u9519\u8bef\u539f\u56e0"
            )
        }
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        // The ad is stored before success() so that a show called from inside success() finds it.
        if (ad != null) {
            splashAdManager.csjSplashAd = ad
            adLoadCallback.success()
        } else {
            adLoadCallback.onError("", "\u5e7f\u544a\u8fd4\u56de\u52a0\u8f7d\u6210\u529f\u56de\u8c03\uff0c\u4f46\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")
        }
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        if (loading.element) {
            loading.element = false
            adLoadCallback.onError(
                "",
                error?.msg ?: "\u5e7f\u544a\u6e32\u67d3\u5931\u8d25\uff0c\u6ca1\u6709\u8fd4\u56de\u9519\u8bef\u539f\u56e0"
            )
        }
    }

}
