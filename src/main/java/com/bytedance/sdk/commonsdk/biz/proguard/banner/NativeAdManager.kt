/*
 * Loads and shows one native ad through the AnyThink SDK, for use as a banner. loadAd checks the
 * SDK state, then requestAd creates or reuses an ATNative loader and starts a request;
 * NativeLoadListener reports the result to the caller. showAd later calls renderAd, which takes
 * the loaded ad from the same loader, attaches event and dislike listeners, and renders it into
 * the given container. The two fields are shared between calls, so a load must finish before
 * showAd can show anything. destroyAd detaches the listeners and releases the ad.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.commonsdk.biz.proguard.render.AdViewRenderer
import com.common.ad.R

class NativeAdManager {

    /**
     * Loader from the latest requestAd call; renderAd and destroyAd read its loaded ad.
     */
    @JvmField
    var nativeAdLoader: ATNative? = null
    /**
     * Unit id of the current loader; requestAd compares against it to decide whether the loader
     * can be reused.
     */
    @JvmField
    var adUnitId: String? = null

    class NativeLoadListener(private val adLoadCallBack: AdLoadCallback) :
        ATNativeNetworkListener {
        override fun onNativeAdLoadFail(error: AdError?) {
            // When the SDK passes no error, the code falls back to "404" and each detail in the
            // message reads "null".
            val code = error?.code ?: "404"
            adLoadCallBack.onError(
                code,
                "desc===${error?.desc},platformCode===${error?.platformCode},platformMSG===${error?.platformMSG}"
            )
        }

        override fun onNativeAdLoaded() {
            adLoadCallBack.success()
        }

    }

    class NativeEventListener(private val adShowCallBack: AdShowCallback) :
        ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView?, entity: ATAdInfo?) {
            // Only impressions reach the caller, with the ad info as a string; clicks and video
            // events are ignored.
            adShowCallBack.onShow(entity.toString())
        }

        override fun onAdClicked(view: ATNativeAdView?, entity: ATAdInfo?) {
        }

        override fun onAdVideoStart(view: ATNativeAdView?) {
        }

        override fun onAdVideoEnd(view: ATNativeAdView?) {
        }

        override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
        }

    }

    class NativeDislikeListener(private val adShowCallBack: AdShowCallback) :
        ATNativeDislikeListener() {
        /**
         * Closing the ad by its close button is reported as a close with true.
         */
        override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
            adShowCallBack.onClose(true)
        }
    }

    fun createAdView(context: Context): ATNativeAdView {
        return ATNativeAdView(context)
    }

    fun destroyAd() {
        // Any exception from the state check or the SDK calls is swallowed here, so destroy never
        // fails at the call site.
        runCatching {
            // getOrThrow rethrows a failed SDK state lookup into runCatching
            if (SdkStateHolder.getAdvertisers().getOrThrow() is AdLoadState.AnythinkState) {
                nativeAdLoader?.let {
                    it.setAdListener(null)
                    it.nativeAd?.setNativeEventListener(null)
                    it.nativeAd?.destory()
                }
            }
        }
    }

    fun loadAd(context: Context, adUnitId: String, adLoadCallBack: AdLoadCallback) {
        // A state-lookup failure comes here through getOrThrow and is turned into an onError call
        // with the exception message.
        runCatching {
            if (SdkStateHolder.getAdvertisers().getOrThrow() is AdLoadState.AnythinkState) {
                requestAd(context, adUnitId, adLoadCallBack)
            } else {
                adLoadCallBack.onError("404", "暂不支持其他聚合广告平台")
            }
        }.onFailure {
            adLoadCallBack.onError("404", it.message ?: "请检查广告SDK是否初始化成功")
        }

    }

    fun requestAd(
        context: Context,
        adUnitId: String,
        adLoadCallBack: AdLoadCallback
    ) {
        // Reuses the loader only for the same unit id; for example, loading "A" twice keeps one
        // ATNative, but loading "B" afterwards replaces it.
        if (nativeAdLoader == null || adUnitId != this.adUnitId) {
            nativeAdLoader = ATNative(
                context,
                adUnitId,
                null
            )
        }
        this.adUnitId = adUnitId
        nativeAdLoader?.apply {
            // Each call installs a fresh load listener, so only the latest caller's callback hears
            // about this request.
            setAdListener(NativeLoadListener(adLoadCallBack))
            makeAdRequest()
        }
    }

    fun showAd(context: Context, viewGroup: FrameLayout, adShowCallBack: AdShowCallback) {
        runCatching {
            if (SdkStateHolder.getAdvertisers().getOrThrow() is AdLoadState.AnythinkState) {
                renderAd(context, viewGroup, adShowCallBack)
            } else {
                adShowCallBack.onError("404", "暂不支持其他聚合广告平台")
            }
        }.onFailure {
            adShowCallBack.onError("404", it.message ?: "请检查广告SDK是否初始化成功")
        }
    }

    fun renderAd(
        context: Context,
        group: ViewGroup,
        adShowCallBack: AdShowCallback
    ) {
        // Both null checks report the same error when no successful load came first.
        val adLoader = nativeAdLoader ?: kotlin.run {
            adShowCallBack.onError("404", "广告播放失败，请重新调用原生广告加载方法")
            return
        }
        val nativeAd = adLoader.nativeAd ?: kotlin.run {
            adShowCallBack.onError("404", "广告播放失败，请重新调用原生广告加载方法")
            return
        }
        nativeAd.apply {
            // These listeners are set before rendering so that the impression and close-button
            // events reach this show's callback.
            setNativeEventListener(NativeEventListener(adShowCallBack))
            setDislikeCallbackListener(NativeDislikeListener(adShowCallBack))
        }

        val adView: ATNativeAdView = createAdView(context)
        val prepareInfo = ATNativePrepareInfo()
        if (nativeAd.isNativeExpress) {
            // The container is emptied first, so each render leaves only the new ad view inside
            // it.
            group.removeAllViews()
            group.addView(adView)
            nativeAd.renderAdContainer(adView, null)
        } else {
            group.removeAllViews()
            // For a self-rendered ad, the material layout is filled by AdViewRenderer, which also
            // records its views in prepareInfo.
            val materialView: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.native_ad_material, null, false)
            group.addView(adView)
            AdViewRenderer.render(
                context,
                nativeAd.adMaterial,
                materialView,
                prepareInfo
            )
            nativeAd.renderAdContainer(adView, materialView)
        }
        // prepare runs last, after the view is in the container and prepareInfo has been filled;
        // for express ads prepareInfo stays empty.
        nativeAd.prepare(adView, prepareInfo)
    }

}
