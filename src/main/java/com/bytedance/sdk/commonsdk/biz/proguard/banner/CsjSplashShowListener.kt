/*
 * Forwards Csj splash show and close events to the given callback, which may be null. onShow
 * receives null because no ad detail is passed on, and every close type counts as a close.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.openadsdk.CSJSplashAd

//穿山甲开屏广告
class CsjSplashShowListener(
    private val showCallback: AdShowCallback?
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
        showCallback?.onShow(null)
    }

    override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, type: Int) {
        showCallback?.onClose(true)
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {

    }

}
