/*
 * Loads and then shows one interstitial or full-screen video ad through whichever of three ad SDKs
 * SdkStateHolder reports: ATInterstitial, TTFullScreenVideoAd or UnifiedInterstitialAD. loadAd
 * must succeed before showAd is called, because each load path stores its ad object in this
 * singleton and each show path reads it from there. The nested listener classes write the loaded
 * CSJ ad and the TopOn video-completion flag back into the singleton. They also read showCallback,
 * so show events from TopOn and GDT reach whichever caller last called showAd. CSJ show events
 * instead go to a listener built for each show.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import kotlin.jvm.internal.Ref

/**
 * All state lives in one singleton, so each network holds at most one ad at a time and a new load
 * replaces the previous one.
 */
object InterstitialAdHelper {
    /**
     * 穿山甲
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * topOn => 聚合
     */
    private var interstitial: ATInterstitial? = null
    /**
     * Only loadInterstitial compares this value, but both the TopOn and GDT load paths write it.
     */
    private var lastAdUnitId: String? = null //广告单元id

    // 是否看完视频
    private var videoCompleted = false

    /*
    * 广点通
    * */
    private var showCallback: AdShowCallback? = null

    /**
     * Rebuilt on every GDT load; showUnifiedInterstitial shows whichever instance was built last.
     */
    private var unifiedAd: UnifiedInterstitialAD? = null


    /**
     * Results arrive only through adLoadCallBack, usually later from a listener: success() once
     * the ad can be shown, or onError(code, message).
     */
    fun loadAd(
        activity: Activity,
        adUnitId: String,
        adLoadCallBack: AdLoadCallback
    ) {
        // This check runs before the advertiser lookup, so an uninitialized SDK reports "500" and
        // never reaches getOrThrow.
        if (!SdkStateHolder.isInitialized()) {
            adLoadCallBack.onError("500", "请检查广告SDK是否初始化成功")
            return
        }

        try {
            // getOrThrow throws when the Result holds a failure; the catch below reports it as
            // "404" with the exception message, as it does for exceptions thrown synchronously by
            // the chosen load method.
            when (SdkStateHolder.getAdvertisers().getOrThrow()) {
                is AdLoadState.AnythinkState -> {
                    loadInterstitial(activity, adUnitId, adLoadCallBack) //聚合广告
                }

                is AdLoadState.CsjState -> {
                    // createAdNative needs an Activity, which is why this path takes activity
                    // rather than a plain Context.
                    loadFullScreenVideo(activity, adUnitId, adLoadCallBack) //穿山广告
                }

                is AdLoadState.GdtPlatform -> {
                    loadUnifiedInterstitial(activity, adUnitId, adLoadCallBack) //广点通
                }
            }

        } catch (t: Throwable) {
            adLoadCallBack.onError("404", t.message ?: "请检查广告SDK是否初始化成功")
        }
    }

    /* 穿山广告 */
    fun loadFullScreenVideo(
        activity: Activity,
        adUnitId: String,
        adLoadCallBack: AdLoadCallback
    ) {
        //step2:创建TTAdNative对象,createAdNative(Context context) context需要传入Activity对象
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        //step3:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId) //广告位id
            .setOrientation(1) //必填: 设置期望视频播放的方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        //step4:请求广告，调用插屏广告异步请求接口
        adNativeLoader.loadFullScreenVideoAd(adSlot, FullScreenVideoLoadListener(adLoadCallBack))
    }

    /* topOn 聚合广告 */
    fun loadInterstitial(
        context: Context,
        adUnitId: String,
        adLoadCallBack: AdLoadCallback
    ) {
        // 实例不存在或广告单元 ID 变化时才重新创建 ATInterstitial 实例
        if (interstitial == null || lastAdUnitId != adUnitId) {
            // The instance is held until the ad unit changes, so a loaded ad is still there to
            // show.
            interstitial = ATInterstitial(context, adUnitId)
        }
        // This ad unit record is shared with the GDT path, so a GDT load of another unit makes
        // the next TopOn load build a new instance.
        lastAdUnitId = adUnitId

        // The listener is replaced before every load, so only the callback from the latest
        // loadInterstitial call receives the load result.
        interstitial?.apply {
            setAdListener(InterstitialLoadListener(adLoadCallBack))
            load()
        } ?: adLoadCallBack.onError("404", "广告加载失败，请重新调用插屏广告加载方法")
    }

    /* 广点通广告 */
    fun loadUnifiedInterstitial(
        activity: Activity,
        adUnitId: String,
        adLoadCallBack: AdLoadCallback
    ) {

        // The listener, and so the load callback, is fixed when this instance is built, so each
        // load builds a new instance for its callback.
        unifiedAd = UnifiedInterstitialAD(
            activity,
            adUnitId,
            UnifiedInterstitialListener(adLoadCallBack)
        )
        lastAdUnitId = adUnitId

        // The outcome comes back through UnifiedInterstitialListener: onRenderSuccess reports
        // success and onNoAD reports an error.
        unifiedAd?.loadFullScreenAD()
            ?: adLoadCallBack.onError("404", "广告加载失败，请重新调用插屏广告加载方法")

    }


    /**
     * This mirrors loadAd's dispatch without the isInitialized check, so it relies on
     * SdkStateHolder reporting the same advertiser that was used for the load.
     */
    fun showAd(activity: Activity, adShowCallBack: AdShowCallback) {
        try {
            when (SdkStateHolder.getAdvertisers().getOrThrow()) {
                is AdLoadState.AnythinkState -> {
                    showInterstitial(activity, adShowCallBack)
                }

                is AdLoadState.CsjState -> {
                    showFullScreenVideo(activity, adShowCallBack)
                }

                is AdLoadState.GdtPlatform -> {
                    showUnifiedInterstitial(activity, adShowCallBack)
                }
            }


        } catch (t: Throwable) {
            adShowCallBack.onError("404", t.message ?: "请检查广告SDK是否初始化成功")
        }


    }


    /* 穿山广告 */
    fun showFullScreenVideo(activity: Activity, adShowCallBack: AdShowCallback) {

        // The show time is taken in epoch seconds before showing so onAdClose can measure how long
        // the ad was open.
        var showTimeStamp = System.currentTimeMillis() / 1000
        //step5:设置广告互动回调
        val completed = Ref.BooleanRef()
        // Each show gets a fresh BooleanRef, so a completion from an earlier show never counts for
        // this one. The listener is attached before showFullScreenVideoAd so onAdShow is not
        // missed.
        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
            FullScreenVideoInteractionListener(adShowCallBack, completed, showTimeStamp)
        )
        //step6:在获取到广告后展示
        if (fullScreenVideoAd != null) {
            //该方法直接展示广告
            fullScreenVideoAd?.showFullScreenVideoAd(activity)
        } else {
            adShowCallBack.onError("404", "广告加载失败，请重新调用插屏广告加载方法")
        }
    }


    /* topOn 聚合广告 */
    fun showInterstitial(activity: Activity, adShowCallBack: AdShowCallback) {
        // The caller is stored in the singleton because TopOn show events arrive on the
        // InterstitialLoadListener attached at load time, which reads showCallback.
        showCallback = adShowCallBack
        interstitial?.apply {
            // When no ad is ready, nothing is shown and only the error is reported.
            if (isAdReady) {
                show(activity)
            } else {
                showCallback?.onError("404", "广告加载失败，请重新调用插屏广告加载方法")
            }
        } ?: showCallback?.onError("404", "广告加载失败，请重新调用插屏广告加载方法")
    }

    /* 广点通广告 */
    fun showUnifiedInterstitial(activity: Activity, adShowCallBack: AdShowCallback) {
        // GDT show events reach this caller through UnifiedInterstitialListener's onADOpened and
        // onADClosed, which read showCallback.
        showCallback = adShowCallBack
        unifiedAd?.showFullScreenAD(activity)
            ?: adShowCallBack.onError("404", "广告加载失败，请重新调用插屏广告加载方法")
    }

    /*region 穿山TT广告*/
    /**
     * 穿山广告需要的监听
     */
    class FullScreenVideoLoadListener(private val adLoadCallBack: AdLoadCallback) :
        TTAdNative.FullScreenVideoAdListener {
        /**
         * A null SDK message is replaced by the default text, so onError always receives a
         * non-null message.
         */
        override fun onError(code: Int, message: String?) {
            adLoadCallBack.onError(code.toString(), message ?: "默认消息")
        }

        /**
         * No result is reported yet; success waits until the video is cached.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        }

        override fun onFullScreenVideoCached() {//可以展示广告
        }

        /**
         * The ad is stored for showFullScreenVideo only when its mediation manager says it is
         * ready; otherwise the load is reported as a "404" error.
         */
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            val isReady: Boolean = ad?.mediationManager?.isReady ?: false
            if (isReady && ad != null) {
                fullScreenVideoAd = ad//广告可以展示
                adLoadCallBack.success()

            } else {
                adLoadCallBack.onError("404", "加载的广告未准备好")

            }
        }
    }

    /**
     * showTimeStamp holds the show time in epoch seconds. onAdClose subtracts it from the
     * close time.
     */
    class FullScreenVideoInteractionListener(
        val adShowCallBack: AdShowCallback,
        val completed: Ref.BooleanRef,
        val showTimeStamp: Long
    ) :
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {
            // No ad info is passed for CSJ shows.
            adShowCallBack.onShow(null)
        }

        override fun onAdVideoBarClick() {
        }

        override fun onAdClose() {
            // 判断是否已经看完视频
            val endTimeStamp  = System.currentTimeMillis() / 1000 // 秒
            // Reports true if onVideoComplete fired or at least 40 seconds passed. Example: shown
            // at 100 s and closed at 130 s without completion gives 30 < 40, so false; closed at
            // 145 s gives true.
            adShowCallBack.onClose(completed.element || (endTimeStamp - showTimeStamp >= 40)) //满足条件的结果回调
        }

        override fun onVideoComplete() {
            // Writes the shared ref that onAdClose reads.
            completed.element = true
        }

        override fun onSkippedVideo() {}
    }
    /*endregion 穿山TT广告*/

    /*region 聚合广告*/
    /**
     * topOn  聚合广告需要的监听
     */
    class InterstitialLoadListener(private val adLoadCallBack: AdLoadCallback) :
        ATInterstitialListener {
        override fun onInterstitialAdLoaded() {
            // Success goes to the callback of the latest loadInterstitial call, because that call
            // attached this listener.
            adLoadCallBack.success()
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            // The code falls back to "404" when adError is null; any missing field appears as the
            // text "null" in the message.
            adLoadCallBack.onError(
                adError?.code ?: "404",
                "desc===${adError?.desc},platformCode===${adError?.platformCode},platformMSG===${adError?.platformMSG}"
            )
        }

        override fun onInterstitialAdClicked(entity: ATAdInfo?) {
            //广告被点击时调用
        }

        override fun onInterstitialAdShow(entity: ATAdInfo?) {
            // The shared flag is reset on each show so a video end from an earlier show is not
            // counted; a null entity is passed as the string "null".
            videoCompleted = false
            showCallback?.onShow(entity.toString())
        }

        override fun onInterstitialAdClose(entity: ATAdInfo?) {
            //广告被关闭时会回调，开发者可在该回调中完成广告关闭后的应用进程逻辑处理
            showCallback?.onClose(videoCompleted) //满足条件的结果回调
        }

        override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
        }

        override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
            videoCompleted = true
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            // Code and desc are passed through as they are and may be null.
            showCallback?.onError(adError?.code, adError?.desc)
        }
    }
    /*endregion 聚合广告*/

    /*region  广点通 */
    /**
     * 广点通  广告需要的监听
     */
    class UnifiedInterstitialListener(private val adLoadCallBack: AdLoadCallback) :
        UnifiedInterstitialADListener {

        override fun onADReceive() {
            // 广告准备加载
        }

        override fun onVideoCached() {
            // 视频缓存成功
        }

        override fun onNoAD(adError: com.qq.e.comm.util.AdError?) {
            // 广告无数据
            adLoadCallBack.onError(adError?.errorCode.toString(), adError?.errorMsg.toString())
        }

        override fun onADOpened() {
            // 全屏广告打开
            showCallback?.onShow(null)
        }

        override fun onADExposure() {
            // 全屏广告曝光
        }

        override fun onADClicked() {
            // 全屏广告点击
        }

        override fun onADLeftApplication() {
        }

        override fun onADClosed() {
            // 全屏广告关闭
            showCallback?.onClose(true) //满足条件的结果回调
        }

        override fun onRenderSuccess() {
            // Load success is reported only when rendering succeeds, not when onADReceive or
            // onVideoCached fires.
            adLoadCallBack.success()

        }

        override fun onRenderFail() {
        }
    }
    /*endregion 广点通*/


}
