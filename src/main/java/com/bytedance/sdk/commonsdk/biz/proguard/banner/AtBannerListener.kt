/*
 * Relays ATBannerView events to the caller's AdShowCallback. Failures go to onError with code 404
 * when the error has none, and shows and auto-refreshes go to onShow. A close tears the banner
 * down and reports onClose, while load, click and refresh-failure events are ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback

internal class AtBannerListener(
    val adShowCallback: AdShowCallback,
    val helper: BannerAdHelper,
    private val container: ViewGroup
) :
    ATBannerListener {
    override fun onBannerLoaded() {
    }

    override fun onBannerFailed(error: AdError?) {
        adShowCallback.onError(
            error?.code ?: "404",
            "desc===${error?.desc},platformCode===${error?.platformCode},platformMSG===${error?.platformMSG}"
        )
    }

    override fun onBannerClicked(adInfo: ATAdInfo?) {
    }

    override fun onBannerShow(adInfo: ATAdInfo?) {
        adShowCallback.onShow(adInfo.toString())
    }

    /**
     * Nulling the helper's view after destroy makes the next loadAtBanner build a fresh
     * ATBannerView, because it reuses only a non-null view whose placement is unchanged.
     */
    override fun onBannerClose(adInfo: ATAdInfo?) {
        helper.atBannerView?.destroy()
        helper.atBannerView = null
        container.removeAllViews()
        adShowCallback.onClose(true)
    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
        adShowCallback.onShow(adInfo.toString())
    }

    override fun onBannerAutoRefreshFail(error: AdError?) {

    }
}
