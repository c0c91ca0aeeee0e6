/*
 * Bridges Anythink splash events to the caller. Load results go to the AdLoadCallback given at
 * construction, while show and dismiss events go to whatever showCallback the SplashAdManager
 * holds when the event fires, so a show call must set that field before the ad appears.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback

/**
 * Anythink开屏广告
 */
class AnythinkSplashListener(
    private val adLoadCallback: AdLoadCallback,
    private val splashAdManager: SplashAdManager
) : ATSplashAdListener {

    override fun onAdLoaded(isTimeout: Boolean) {
        adLoadCallback.success()
    }

    override fun onAdLoadTimeout() {//开屏拉取超时时触发此回调
        adLoadCallback.onError("404", "\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6")
    }

    override fun onNoAdError(adError: AdError?) {//未返回广告或者未匹配到广告时回调
        // When adError is null the code falls back to "404", and each error field appears as
        // "null" in the message text.
        adLoadCallback.onError(
            adError?.code ?: "404",
            "desc===${adError?.desc},platformCode===${adError?.platformCode},platformMSG===${adError?.platformMSG}"
        )
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        // Calling toString() on a null adInfo yields the text "null" rather than throwing.
        splashAdManager.showCallback?.onShow(adInfo.toString())
    }

    override fun onAdClick(adInfo: ATAdInfo?) {}

    override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        splashAdManager.showCallback?.onClose(true)
    }

}
