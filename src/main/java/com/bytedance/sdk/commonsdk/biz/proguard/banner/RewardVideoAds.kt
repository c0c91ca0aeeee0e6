/*
 * Loads and shows rewarded video ads through whichever of three ad SDKs SdkStateHolder reports as
 * active, and that advertiser state picks the TopOn, Pangle or GDT path in both loadRewardVideoAd
 * and showRewardVideoAd. A load must come first, since each show path reads the ad object that its
 * load or load listener stored in this object's fields. The listener classes turn SDK events into
 * AdLoadCallback and RewardShowCallback calls. TopOn and GDT listeners reach the show callback
 * through the shared showCallback field, while Pangle's listener receives it directly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions

/** 激励视频广告 */
object RewardVideoAds {

  /**
   * Set only by PangleRewardVideoListener once the video is cached; showPangleAd reports an error
   * while it is null.
   */
  private var pangleAd: TTRewardVideoAd? = null

  /**
   * Kept across loads and reused while placementId matches the requested ad unit.
   */
  private var topOnAd: ATRewardVideoAd? = null

  /**
   * Replaced on every GDT load; GdtRewardVideoLoadListener also reads it to get ecpm and network
   * name when a reward arrives.
   */
  private var gdtAd: RewardVideoAD? = null

  /**
   * Set by showTopOnAd and showGdtAd; the TopOn and GDT listeners send play, reward, error and
   * close events to whichever callback was set last.
   */
  private var showCallback: RewardShowCallback? = null

  /**
   * Last ad unit loaded through TopOn or GDT; only loadTopOnAd reads it, to decide whether the
   * existing TopOn ad can be reused.
   */
  private var placementId: String? = null

  /**
   * Shared by all three interaction listeners: cleared at playback start, set on reward and passed
   * to onClose, so a close without a reward reports false.
   */
  private var rewarded: Boolean = false

  /**
   * Maps the mediated network id to a short name; unknown ids keep the number, e.g. id 99 gives
   * "taku:99".
   */
  private fun getTopOnNetworkName(info: ATAdInfo): String =
    when (info.networkFirmId) {
      15 -> "pangle"
      22 -> "baidu"
      28 -> "ks"
      8 -> "gdt"
      else -> "taku:" + info.networkFirmId
    }

  // The network name is expected in the form "<platform>_..."
  private fun getGdtNetworkName(ad: RewardVideoAD): String {
    val adNetWorkName = ad.adNetWorkName!!
    // Takes the text before the first underscore, so a name such as "优量汇_x" maps to "gdt"; any
    // other prefix gives "unknow".
    return when (adNetWorkName.substring(0, adNetWorkName.indexOf("_"))) {
      "穿山甲" -> "pangle"
      "优量汇" -> "gdt"
      else -> "unknow"
    }
  }

  private fun loadPangleAd(
    context: Context,
    adUnitId: String,
    userId: String,
    postback: String,
    adLoadCallBack: AdLoadCallback
  ) {
    // mediationAdSlot 设置混合参数和是否静音
    val mediationAdSlotBuilder = MediationAdSlot.Builder()
    // The postback string travels as the gromoreExtra extra object of the mediation slot.
    mediationAdSlotBuilder.setExtraObject("gromoreExtra", postback)
    mediationAdSlotBuilder.setMuted(false)
    mediationAdSlotBuilder.setVolume(0f)
    mediationAdSlotBuilder.setUseSurfaceView(false)
    mediationAdSlotBuilder.setBidNotify(true)
    val mediationAdSlot = mediationAdSlotBuilder.build()

    val adSlot =
      AdSlot.Builder()
        .setCodeId(adUnitId)
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(mediationAdSlot)
        .setUserID(userId)
        .build()

    val adNative = TTAdSdk.getAdManager().createAdNative(context)
    // The result arrives asynchronously in PangleRewardVideoListener, which stores the ad and
    // reports to adLoadCallBack.
    adNative.loadRewardVideoAd(adSlot, PangleRewardVideoListener(adLoadCallBack))
  }

  fun loadRewardVideoAd(
    context: Context,
    adUnitId: String,
    customExtra: String,
    adLoadCallBack: AdLoadCallback
  ) {
    // Both lookups use getOrThrow, so a missing user id or advertiser state lands in the catch and
    // becomes onError with code "404"; exceptions thrown synchronously by the load paths end up
    // there too.
    try {
      val userId = SdkStateHolder.getUserId().getOrThrow()
      when (SdkStateHolder.getAdvertisers().getOrThrow()) {
        is AdLoadState.AnythinkState ->
          loadTopOnAd(context, userId, adUnitId, customExtra, adLoadCallBack)
        is AdLoadState.CsjState ->
          loadPangleAd(context, adUnitId, userId, customExtra, adLoadCallBack)
        is AdLoadState.GdtPlatform ->
          loadGdtAd(context, adUnitId, userId, customExtra, adLoadCallBack)
      }
    } catch (e: Throwable) {
      adLoadCallBack.onError("404", e.message ?: "请检查userId是否为空，或者广告SDK是否初始化成功")
    }
  }

  private fun loadTopOnAd(
    context: Context,
    userId: String,
    adUnitId: String,
    postback: String,
    adLoadCallBack: AdLoadCallback
  ) {

    // A new TopOn ad is built on first use or when the ad unit changes; loading the same unit
    // again reuses the instance but replaces its listener and extras.
    if (topOnAd == null || placementId != adUnitId) {
      topOnAd = ATRewardVideoAd(context, adUnitId)
    }
    placementId = adUnitId

    topOnAd?.apply {
      setAdListener(TopOnRewardVideoLoadListener(adLoadCallBack))
      setLocalExtra(mapOf("user_id" to userId, "user_custom_data" to postback))
      // Completion is reported later by TopOnRewardVideoLoadListener, not by the return of this
      // call.
      load()
    }
      ?: run {
        adLoadCallBack.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
  }

  private fun loadGdtAd(
    context: Context,
    adUnitId: String,
    userId: String,
    postback: String,
    adLoadCallBack: AdLoadCallback
  ) {
    // The listener, and so the load callback, is fixed when the ad is built: each load builds its own.
    gdtAd = RewardVideoAD(context, adUnitId, GdtRewardVideoLoadListener(adLoadCallBack))
    // placementId is updated here as well, so a later TopOn load compares against the GDT unit and
    // builds a new TopOn ad if they differ.
    placementId = adUnitId

    val options: ServerSideVerificationOptions =
      ServerSideVerificationOptions.Builder()
        .setUserId(userId)
        .setCustomData(postback)
        .build()

    gdtAd
      ?.apply {
        setServerSideVerificationOptions(options)
        loadAD()
      }
      ?: run {
        adLoadCallBack.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
  }

  private fun showPangleAd(activity: Activity, adShowCallBack: RewardShowCallback) {
    pangleAd?.apply {
      // A fresh interaction listener is attached on each show, bound to this callback and to the
      // ad so reward data can be read from its mediation manager.
      setRewardAdInteractionListener(PangleRewardInteractionListener(adShowCallBack, this))
      showRewardVideoAd(activity)
    }
      ?: run {
        adShowCallBack.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
  }

  fun showRewardVideoAd(activity: Activity, rewardAdShowCallBack: RewardShowCallback) {
    try {
      // Only the advertiser state is checked here; the user id is needed only for loading.
      when (SdkStateHolder.getAdvertisers().getOrThrow()) {
        is AdLoadState.AnythinkState -> showTopOnAd(activity, rewardAdShowCallBack)
        is AdLoadState.CsjState -> showPangleAd(activity, rewardAdShowCallBack)
        is AdLoadState.GdtPlatform -> showGdtAd(rewardAdShowCallBack)
      }
    } catch (e: Throwable) {
      rewardAdShowCallBack.onError("404", e.message ?: "请检查广告SDK是否初始化成功")
    }
  }

  private fun showTopOnAd(activity: Activity, adShowCallBack: RewardShowCallback) {
    showCallback = adShowCallBack

    topOnAd?.apply {
      // When TopOn reports the ad as not ready, the show callback gets an error instead of a show.
      if (isAdReady) {
        show(activity)
      } else {
        showCallback?.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
    }
      ?: run {
        showCallback?.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
  }

  private fun showGdtAd(adShowCallBack: RewardShowCallback) {
    showCallback = adShowCallBack
    // Play, reward and close events then reach showCallback through GdtRewardVideoLoadListener.
    gdtAd?.apply { showAD() }
      ?: run {
        adShowCallBack.onError("404", "广告加载失败，请重新调用激励视频广告加载方法")
      }
  }

  private class PangleRewardVideoListener(val adLoadCallBack: AdLoadCallback) :
    TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
      adLoadCallBack.onError("$code", "$message")
    }

    override fun onRewardVideoCached() {}

    /**
     * Load success is reported only here, after caching; onRewardVideoAdLoad is empty, so a loaded
     * but uncached ad never reports success.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
      ad?.let {
        pangleAd = ad
        adLoadCallBack.success()
      } ?: run { adLoadCallBack.onError("404", "广告加载触发成功回调，但广告为空") }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
  }

  private class PangleRewardInteractionListener(
    val adShowCallBack: RewardShowCallback,
    val ad: TTRewardVideoAd
  ) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
      rewarded = false
      adShowCallBack.onShow(null)
    }

    override fun onAdVideoBarClick() {}

    override fun onAdClose() {
      adShowCallBack.onClose(rewarded)
    }

    override fun onVideoComplete() {}

    /**
     * Video errors reach the show callback with null code and message.
     */
    override fun onVideoError() {
      adShowCallBack.onError(null, null)
    }

    override fun onRewardVerify(
      rewardVerify: Boolean,
      rewardAmount: Int,
      rewardName: String?,
      errorCode: Int,
      errorMsg: String?
    ) {}

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
      rewarded = true
      val mediationManager = ad.mediationManager
      // ecpm is floored and formatted as an integer string, e.g. 12.7 becomes "12"; transId falls
      // back to an empty string when the bundle or key is missing.
      adShowCallBack.onRewardArrived(
        RewardInfo(
          "${Math.floor(mediationManager.showEcpm.ecpm.toDouble()).toInt()}",
          mediationManager.showEcpm.sdkName!!,
          extraInfo?.getString("transId", "") ?: "",
          null
        )
      )
    }

    override fun onSkippedVideo() {}
  }

  private class TopOnRewardVideoLoadListener(val adLoadCallBack: AdLoadCallback) :
    ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() {
      adLoadCallBack.success()
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
      // Falls back to code "404" when the error is null; the message joins desc, platform code and
      // platform message.
      adLoadCallBack.onError(
        adError?.code ?: "404",
        "desc===${adError?.desc},platformCode===${adError?.platformCode},platformMSG===${adError?.platformMSG}"
      )
    }

    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
      rewarded = false
      // Play start passes the ad info's string form as the show payload.
      showCallback?.apply { onShow("$entity") }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onReward(entity: ATAdInfo?) {
      // A null entity skips the reward, so rewarded stays false and the later close reports false.
      entity ?: return
      val ecpm = "${Math.floor(entity.ecpm).toInt()}"
      val networkName = getTopOnNetworkName(entity)
      val showId = entity.showId
      rewarded = true
      // encEcpmInfo fills the fourth field, which the Pangle and GDT paths leave null.
      showCallback?.apply { onRewardArrived(RewardInfo(ecpm, networkName, showId!!, entity.encEcpmInfo)) }
    }

    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, entity: ATAdInfo?) {
      showCallback?.apply {
        onError(adError?.code, adError?.desc)
      }
    }

    override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
      showCallback?.apply {
        onClose(rewarded)
      }
    }

    override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {}
  }

  private class GdtRewardVideoLoadListener(val adLoadCallBack: AdLoadCallback) :
    RewardVideoADListener {
    override fun onADLoad() {}

    /**
     * GDT reports load success only once the video is cached; onADLoad is ignored.
     */
    override fun onVideoCached() {
      adLoadCallBack.success()
    }

    override fun onADShow() {
      rewarded = false
      showCallback?.apply { onShow(null) }
    }

    override fun onADExpose() {}

    override fun onReward(map: MutableMap<String, Any>?) {
      map ?: return
      // Reward data is read from the current gdtAd; if it is null, nothing is reported and
      // rewarded stays false.
      gdtAd?.let { ad ->
        rewarded = true
        val reward = RewardInfo(
          "${Math.floor(ad.ecpm.toDouble()).toInt()}",
          getGdtNetworkName(ad),
          "${map["transId"]}",
          null
        )
        showCallback?.apply { onRewardArrived(reward) }
      }
    }

    override fun onADClick() {}

    override fun onVideoComplete() {}

    override fun onADClose() {
      showCallback?.apply {
        onClose(rewarded)
      }
    }

    override fun onError(error: com.qq.e.comm.util.AdError?) {
      // All GDT errors, including those raised during playback, go to the load callback rather
      // than showCallback.
      adLoadCallBack.onError("${error?.errorCode}", "${error?.errorMsg}")
    }
  }
}
