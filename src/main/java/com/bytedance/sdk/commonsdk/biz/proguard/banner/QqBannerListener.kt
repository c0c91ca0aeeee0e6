/*
 * Forwards UnifiedBannerView events to the caller's AdShowCallback: exposure reports onShow and a
 * failed load reports onError. A close empties the container, destroys whatever view the helper
 * now holds and reports onClose.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.comm.util.AdError

internal class QqBannerListener(
    private val adShowCallback: AdShowCallback,
    private val container: ViewGroup,
    private val helper: BannerAdHelper
) : UnifiedBannerADListener {
    // 广告关闭时触发
    override fun onADClosed() {
        container.removeAllViews()
        helper.qqBannerView?.destroy()
        adShowCallback.onClose(true)
    }

    // 广告点击时触发
    override fun onADClicked() {
    }

    //广告曝光回调
    override fun onADExposure() {
        adShowCallback.onShow(null)
    }

    // 当广告点击以后即将离开当前应用时触发
    override fun onADLeftApplication() {

    }

    // 广告加载失败时触发
    override fun onNoAD(error: AdError?) {
        // A null error sends the text "null" as both code and message, because toString is called
        // on the nullable results.
        adShowCallback.onError(error?.errorCode.toString(), error?.errorMsg.toString())
    }

    // 当广告数据已经返回后就会触发
    override fun onADReceive() {

    }
}
