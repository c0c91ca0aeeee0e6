/*
 * Loads a banner into a caller-supplied container through one of three SDK paths, chosen on each
 * call from the state SdkStateHolder.getAdvertisers() yields: TTNativeExpressAd for CsjState,
 * UnifiedBannerView for GdtPlatform and ATBannerView for AnythinkState. Each loader empties the
 * container, adds its banner view and reports results through AdShowCallback. The helper keeps the
 * last view of each path so later loads and destroyAds can release it. The two listener classes
 * also reach back into those fields to destroy views on close.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.commonsdk.biz.proguard.util.DensityUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.banner2.UnifiedBannerView
import kotlin.math.roundToInt

class BannerAdHelper {

    /**
     * Public so QqBannerListener can destroy it on close, and replaced on every GdtPlatform load.
     */
    var qqBannerView: UnifiedBannerView? = null
    private var expressAd: TTNativeExpressAd? = null
    /**
     * Public so AtBannerListener can destroy and null it on close, and kept across loads that use
     * the same placement.
     */
    var atBannerView: ATBannerView? = null
    /**
     * Written by both the GdtPlatform and AnythinkState loaders, and only loadAtBanner reads it to
     * decide whether its view must be rebuilt.
     */
    private var placementId: String? = null

    companion object {

        /**
         * Wires the express ad's show and render-failure events to the callback and makes a
         * dislike choice close the banner. It then replaces the container's content with the ad's
         * view.
         */
        private fun bindExpressAdView(
            activity: Activity,
            adShowCallback: AdShowCallback,
            container: ViewGroup,
            nativeExpressAd: TTNativeExpressAd
        ) {
            nativeExpressAd.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                }

                override fun onAdShow(view: View?, type: Int) {
                    adShowCallback.onShow(null)
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    adShowCallback.onError(code.toString(), msg ?: "")
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                }
            })
            //使用默认个性化模板中默认dislike弹窗样式
            nativeExpressAd.setDislikeCallback(
                activity,
                object : TTAdDislike.DislikeInteractionCallback {
                    // Any selection closes the banner, whatever its position or value, while
                    // cancel and show do nothing.
                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        container.removeAllViews()
                        nativeExpressAd.destroy()
                        adShowCallback.onClose(true)
                    }

                    override fun onCancel() {

                    }

                    override fun onShow() {

                    }
                }
            )
            val expressAdView = nativeExpressAd.expressAdView
            container.removeAllViews()
            container.addView(expressAdView)
        }

    }

    /**
     * Releases the banner of whichever path is active now, and on two paths it detaches the
     * listener before destroying. Any throw, including a failed advertiser lookup, is swallowed.
     */
    fun destroyAds() {
        try {
            when (SdkStateHolder.getAdvertisers().getOrThrow()) {
                is AdLoadState.CsjState -> {
                    expressAd?.setExpressInteractionListener(null)
                    expressAd?.destroy()
                }

                is AdLoadState.GdtPlatform -> {
                    qqBannerView?.destroy()
                }

                is AdLoadState.AnythinkState -> {
                    atBannerView?.setBannerAdListener(null)
                    atBannerView?.destroy()
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Width and height are read only on the CsjState path, where they pass through
     * DensityUtil.dpToPx; the other paths size the banner themselves.
     */
    fun loadBannerAd(
        activity: Activity,
        viewGroup: ViewGroup,
        adUnitId: String,
        width: Float,
        height: Float,
        adShowCallBack: AdShowCallback
    ) {
        try {
            when (SdkStateHolder.getAdvertisers().getOrThrow()) {
                is AdLoadState.CsjState -> {
                    loadExpressBanner(activity, adUnitId, width, height, viewGroup, adShowCallBack)
                }

                is AdLoadState.GdtPlatform -> {
                    loadQqBanner(activity, adUnitId, viewGroup, adShowCallBack)
                }

                is AdLoadState.AnythinkState -> {
                    loadAtBanner(activity, adUnitId, viewGroup, adShowCallBack)
                }
            }
        } catch (t: Throwable) {
            // A synchronous exception from the lookup or a loader becomes onError with code 404
            // and the exception's message, or a fixed message when it has none.
            adShowCallBack.onError("404", t.message ?: "\u8bf7\u68c0\u67e5\u5e7f\u544aSDK\u662f\u5426\u521d\u59cb\u5316\u6210\u529f")
        }
    }

    /**
     * Requests express banners sized from width and height, and takes only the first ad returned.
     * That ad replaces and destroys any earlier one before being bound into the container. A null
     * or empty list is reported as an error, and SDK errors pass on their numeric code as a
     * string.
     */
    private fun loadExpressBanner(
        activity: Activity,
        adPlacementId: String,
        width: Float,
        height: Float,
        container: ViewGroup,
        adCallBack: AdShowCallback
    ) {
        val adBuilder = AdSlot.Builder()
            // 广告位id
            .setCodeId(adPlacementId)
            .setMediationAdSlot(EmptyMediationAdSlot())
        val adSlot = adBuilder.setImageAcceptedSize(
            DensityUtil.dpToPx(activity, width),
            DensityUtil.dpToPx(activity, height)
        )
            .build()
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String?) {
                adCallBack.onError(code.toString(), msg ?: "")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                val nativeExpressAd = ads?.firstOrNull()
                if (nativeExpressAd != null) {
                    expressAd?.destroy()
                    expressAd = nativeExpressAd
                    bindExpressAdView(activity, adCallBack, container, nativeExpressAd)
                } else adCallBack.onError("404", "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528Banner\u52a0\u8f7d\u5e7f\u544a\u65b9\u6cd5")
            }
        })
    }

    private fun loadQqBanner(
        activity: Activity,
        adPlacementId: String,
        container: ViewGroup,
        adCallBack: AdShowCallback
    ) {
        // The view keeps the listener (callback and container) that it is built with, so each
        // load builds a new view and destroys the one before.
        qqBannerView?.destroy()
        qqBannerView = UnifiedBannerView(
            activity,
            adPlacementId,
            QqBannerListener(adCallBack, container, this)
        )
        placementId = adPlacementId
        container.removeAllViews()
        container.addView(qqBannerView, createBannerLayoutParams(activity))
        qqBannerView?.loadAD() ?: let {
            adCallBack.onError("404", "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528Banner\u52a0\u8f7d\u5e7f\u544a\u65b9\u6cd5")
        }
    }

    /**
     * Reuses the current view only while the placement id is unchanged. Every call still sets a
     * new AtBannerListener bound to this call's callback and container, re-adds the view and loads
     * again.
     */
    private fun loadAtBanner(
        context: Context,
        adPlacementId: String,
        container: ViewGroup,
        adCallBack: AdShowCallback
    ) {
        if (atBannerView == null || placementId != adPlacementId) {
            atBannerView?.destroy()
            atBannerView = ATBannerView(context)
        }
        placementId = adPlacementId
        atBannerView?.let {
            it.setBannerAdListener(AtBannerListener(adCallBack, this, container))
            it.setPlacementId(adPlacementId)
            container.removeAllViews()
            container.addView(atBannerView)
            // Passes the full display width in pixels and 60 run through DensityUtil.dpToPx under
            // the keys key_width and key_height.
            it.setLocalExtra(
                mapOf(
                    "key_width" to context.resources.displayMetrics.widthPixels,
                    "key_height" to DensityUtil.dpToPx(context, 60.0f)
                )
            )
            it.loadAd()
        } ?: let {
            adCallBack.onError("404", "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528Banner\u52a0\u8f7d\u5e7f\u544a\u65b9\u6cd5")
        }
    }

    /**
     * Gives the banner the full display width at a 6.4:1 ratio: a width of 1080 px gives 1080 /
     * 6.4 = 168.75, which rounds to 169 px high.
     */
    private fun createBannerLayoutParams(activity: Activity): FrameLayout.LayoutParams {
        val screenPoint = Point()
        activity.windowManager.defaultDisplay.getSize(screenPoint)
        val screenWidth = screenPoint.x
        val bannerHeight = (screenWidth / 6.4f).roundToInt()
        return FrameLayout.LayoutParams(screenWidth, bannerHeight)
    }
}
