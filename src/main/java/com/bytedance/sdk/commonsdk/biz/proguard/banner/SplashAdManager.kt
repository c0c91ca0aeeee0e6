/*
 * Picks the splash platform reported by SdkStateHolder and routes load, show and destroy to the
 * matching Gdt, Anythink or Csj path. Loading keeps one ad object per platform in this manager's
 * fields, and the show call reads the same field, so a show only works after a load on the same
 * platform has succeeded. Each show stores its callback in showCallback. The Gdt and Anythink
 * listeners read that field when an event fires, so their events reach the most recent show
 * caller.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.splashad.api.ATSplashAd
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.commonsdk.biz.proguard.util.DensityUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlin.jvm.internal.Ref

/**
 * 开屏广告管理类
 *
 */
class SplashAdManager {

    var anythinkSplashAd: ATSplashAd? = null
    var gdtSplashAd: SplashAD? = null

    /**
     * Both the Anythink and Gdt loads set this value, but only the Anythink load reads it, to
     * decide whether its existing ad object can be reused.
     */
    var currentAdUnitId: String? = null //缓存当前id
    /**
     * Passed unchanged as the timeout to the Gdt ad constructor and to the Csj loadSplashAd call.
     */
    val loadTimeout = 5000  //开屏超时时间

    var csjSplashAd: CSJSplashAd? = null
    var showCallback: AdShowCallback? = null //当前广告展示回调

    fun destroy() {
        // If no platform state is available, destroy does nothing. The ad fields are never set to
        // null here, so a later show still finds the old objects.
        SdkStateHolder.getAdvertisers().getOrNull()?.let {
            when (it) {
                is AdLoadState.GdtPlatform -> {

                }

                is AdLoadState.AnythinkState -> {
                    anythinkSplashAd?.setAdListener(null)
                }

                is AdLoadState.CsjState -> {
                    csjSplashAd?.mediationManager?.destroy()
                }
            }
        }
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(context: Context, adUnitId: String, adLoadCallback: AdLoadCallback) {
        // Any exception ends in adLoadCallback.onError, using the exception message when there is
        // one. This covers getOrThrow when no platform is set up and failures inside the chosen
        // load method.
        runCatching {
            SdkStateHolder.getAdvertisers().getOrThrow().let {
                when (it) {
                    is AdLoadState.GdtPlatform -> {
                        loadGdtSplashAd(context, adUnitId, adLoadCallback)
                    }

                    is AdLoadState.AnythinkState -> {
                        loadAnythinkSplashAd(context, adUnitId, adLoadCallback)
                    }

                    is AdLoadState.CsjState -> {
                        loadCsjSplashAd(context, adUnitId, adLoadCallback)
                    }
                }
            }
        }.onFailure {
            adLoadCallback.onError("404", it.message ?: "\u8bf7\u68c0\u67e5\u5e7f\u544aSDK\u662f\u5426\u521d\u59cb\u5316\u6210\u529f")
        }
    }

    /* ↓ Anythink 相关逻辑 ↓ */

    //加载Anythink开屏广告
    fun loadAnythinkSplashAd(
        context: Context,
        adUnitId: String,
        adLoadCallback: AdLoadCallback
    ) {
        // The existing ad is reused only for the same unit id. For example, loading "A" twice
        // keeps one object, and then loading "B" builds a new one.
        if (null == anythinkSplashAd || currentAdUnitId != adUnitId) {
            anythinkSplashAd = ATSplashAd(context, adUnitId, null)
        }
        currentAdUnitId = adUnitId
        // Each load installs a fresh listener, so results reach the latest adLoadCallback even
        // when the ad object is reused.
        anythinkSplashAd?.apply {
            //设置状态回调的监听
            setAdListener(AnythinkSplashListener(adLoadCallback, this@SplashAdManager))
            //发起开屏广告的加载
            loadAd()
        }
    }

    /* ↑ Anythink 相关逻辑 ↑ */


    /* ↓ Gdt 相关逻辑 ↓ */

    //加载优量汇开屏广告
    fun loadGdtSplashAd(context: Context, adUnitId: String, adLoadCallback: AdLoadCallback) {
        // The listener, and so the load callback, is fixed when the ad is built: each load builds its own.
        gdtSplashAd = SplashAD(context, adUnitId, object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) {
                adLoadCallback.success()
            }

            override fun onADDismissed() {
                showCallback?.onClose(true)
            }

            override fun onNoAD(error: AdError?) {
                adLoadCallback.onError(
                    error?.errorCode.toString(),
                    error?.errorMsg.toString()
                )
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
            }

            override fun onADExposure() {
                showCallback?.onShow(null)
            }

            override fun onADTick(millisUntilFinished: Long) {}
        }, loadTimeout)
        currentAdUnitId = adUnitId
        // This only fetches the ad; showGdtSplashAd attaches it to a view later.
        gdtSplashAd?.fetchFullScreenAdOnly()
    }

    /* ↑ Gdt 相关逻辑 ↑ */


    /* ↓ Csj 相关逻辑 ↓ */

    //加载穿山甲开屏广告
    fun loadCsjSplashAd(context: Context, adUnitId: String, adLoadCallback: AdLoadCallback) {
        // Each load gets a fresh flag shared only with its own listener, so one load's failures
        // cannot be silenced by another load.
        val loading = Ref.BooleanRef()
        loading.element = true
        // Requests images sized to the full screen width and height.
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId)
            .setImageAcceptedSize(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context))
            .build()
        // A new ad native object is created for each load. The result arrives asynchronously
        // through CsjSplashLoadListener, which stores the ad in csjSplashAd.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadSplashAd(adSlot, CsjSplashLoadListener(loading, adLoadCallback, this), loadTimeout)
    }

    /* ↑ Csj 相关逻辑 ↑ */


    /**
     * 展示开屏广告
     */
    fun showSplashAd(activity: Activity, viewGroup: ViewGroup, adShowCallback: AdShowCallback) {
        // Uses the same dispatch and error handling as loadSplashAd, but failures go to
        // adShowCallback.
        runCatching {
            SdkStateHolder.getAdvertisers().getOrThrow().let {
                when (it) {
                    is AdLoadState.GdtPlatform -> {
                        showGdtSplashAd(viewGroup, adShowCallback)
                    }

                    is AdLoadState.AnythinkState -> {
                        showAnythinkSplashAd(activity, viewGroup, adShowCallback)
                    }

                    is AdLoadState.CsjState -> {
                        showCsjSplashAd(viewGroup, adShowCallback)
                    }
                }
            }
        }.onFailure {
            adShowCallback.onError("404", it.message ?: "\u8bf7\u68c0\u67e5\u5e7f\u544aSDK\u662f\u5426\u521d\u59cb\u5316\u6210\u529f")
        }
    }

    /* ↓ Csj 相关逻辑 ↓ */

    /**
     * 展示穿山甲开屏广告
     */
    fun showCsjSplashAd(viewGroup: ViewGroup, adShowCallback: AdShowCallback?) {
        // The callback is stored before the null check, so the field always holds the latest show
        // request, even one that fails.
        showCallback = adShowCallback
        if (null != csjSplashAd) {
            // The Csj show listener holds the callback directly instead of reading showCallback.
            csjSplashAd?.setSplashAdListener(CsjSplashShowListener(adShowCallback))
            // The container is emptied so that the splash view is its only child.
            viewGroup.removeAllViews()
            val view = csjSplashAd?.splashView
            viewGroup.addView(view)
        } else {
            adShowCallback?.onError("404", "\u5e7f\u544a\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u65b9\u6cd5")
        }
    }

    /* ↑ Csj 相关逻辑 ↑ */


    /**
     * 展示Anythink开屏广告
     */
    fun showAnythinkSplashAd(
        activity: Activity,
        viewGroup: ViewGroup,
        adShowCallback: AdShowCallback?
    ) {
        showCallback = adShowCallback
        if (null != anythinkSplashAd) {
            // Having a loaded object is not enough; isAdReady must also be true, otherwise the
            // caller gets onError instead of a show.
            if (anythinkSplashAd?.isAdReady == true) {
                //发起开屏广告展示
                anythinkSplashAd?.show(activity, viewGroup)
            } else {
                showCallback?.onError("404", "\u5e7f\u544a\u672a\u51c6\u5907\u597d\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u65b9\u6cd5")
            }
        } else {
            showCallback?.onError("404", "\u5e7f\u544a\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u65b9\u6cd5")
        }
    }

    /* ↓ Gdt 相关逻辑 ↓ */

    //展示优量汇开屏广告
    fun showGdtSplashAd(viewGroup: ViewGroup, adShowCallback: AdShowCallback?) {
        showCallback = adShowCallback
        if (null != gdtSplashAd) {
            // Dismiss and exposure events from this ad go to showCallback, which is set just
            // above.
            gdtSplashAd?.showFullScreenAd(viewGroup)
        } else {
            showCallback?.onError("404", "\u5e7f\u544a\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8c03\u7528\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u65b9\u6cd5")
        }
    }

    /* ↑ Gdt 相关逻辑 ↑ */
}
