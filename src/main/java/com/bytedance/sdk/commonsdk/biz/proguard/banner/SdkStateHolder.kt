/*
 * Keeps ad SDK state for the whole process in one singleton: initSdk stores the AdLoadState,
 * starts the SDK that matches its subtype and reports to an optional InitCallback. All three
 * branches share one adInitialized flag, so once any SDK has started, a later call with another
 * state only reports success. For CsjState the flag is set later, by SdkInitCallback, after
 * TTAdSdk.start succeeds; the other branches set it at once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import android.content.Context
import com.anythink.core.api.ATSDK
import com.bytedance.sdk.commonsdk.biz.proguard.callback.InitCallback
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.qq.e.comm.managers.GDTAdSdk
import org.json.JSONObject

object SdkStateHolder {
    private var advertisers: AdLoadState? = null
    private var adInitialized = false
    private var userId: String? = null

    /**
     * Returns a failed Result holding an IllegalArgumentException until initSdk has stored a
     * state; after the require passes, the !! cannot throw.
     */
    fun getAdvertisers() = runCatching {
        require(advertisers != null) { "advertisers为空，请先调用startInitAdSdk方法" }
        advertisers!!
    }

    fun initSdk(
        context: Context,
        advertisers: AdLoadState,
        initSdkCallback: InitCallback?
    ) {
        // The state is replaced before the initialized check, so it changes even when no SDK is
        // started again.
        this.advertisers = advertisers
        // There is no else branch: any other AdLoadState subtype starts nothing and never calls
        // the callback.
        when {
            advertisers is AdLoadState.CsjState -> {
                // adInitialized stays false until the start callback reports success, so a second
                // call before then runs init again.
                if (!adInitialized) {
                    TTAdSdk.init(context, buildConfig(advertisers))
                    // 需要一个回调来更新状态
                    TTAdSdk.start(SdkInitCallback(initSdkCallback))
                } else initSdkCallback?.success()
            }
            
            advertisers is AdLoadState.GdtPlatform -> {
                if(!adInitialized){
                    GDTAdSdk.init(context,advertisers.appId)
                    adInitialized=true;
                    initSdkCallback?.success()
                } else initSdkCallback?.success()
            }
            
            advertisers is AdLoadState.AnythinkState -> {
                if(!adInitialized){
                    ATSDK.setNetworkLogDebug(advertisers.debug)//调试初始化时打开
                    ATSDK.integrationChecking(context.applicationContext)//测试工具初始化工程后台设置配置检查工具
                    ATSDK.setPersonalizedAdStatus(1)//sdk行为控制:允许推荐广告
                    ATSDK.init(context.applicationContext,advertisers.appId,advertisers.appKey)
                    adInitialized=true;
                    initSdkCallback?.success()
                } else initSdkCallback?.success()
            }
        }
    }

    // 构建 TTAdConfig
    fun buildConfig(csjState: AdLoadState.CsjState): TTAdConfig {
        // Every config built here turns on mediation and attaches the adapter and the privacy
        // controller defined below.
        return TTAdConfig.Builder()
            .appId(csjState.appId)
            .appName(csjState.appName)
            .debug(csjState.debug)
            .useMediation(true)
            .paid(false)
            .allowShowNotify(true)
            .setAgeGroup(0)
            .setMediationConfig(MediationConfigAdapter(csjState))
            .customController(PrivacyController())
            .build()
    }

    // 内部类实现 Callback
    class SdkInitCallback(
        private val callback: InitCallback?
    ) : TTAdSdk.Callback {
        override fun success() {
            adInitialized = true
            callback?.success()
        }

        /**
         * The numeric code reaches the caller as a string, and adInitialized stays false, so a
         * later initSdk tries again.
         */
        override fun fail(code: Int, msg: String?) {
            callback?.fail(code.toString(), msg)
        }
    }

    /**
     * Answers the SDK's mediation queries with null or false, except the publisher id, which comes
     * from the state.
     */
    class MediationConfigAdapter(private val csjState: AdLoadState.CsjState) : IMediationConfig {
        override fun getCustomLocalConfig(): JSONObject? = null
        override fun getHttps(): Boolean = false
        override fun getMediationConfigUserInfoForSegment(): MediationConfigUserInfoForSegment? = null
        override fun getLocalExtra(): MutableMap<String, Any>? = null
        override fun isWxInstalled(): Boolean = false
        override fun getOpensdkVer(): String? = null
        override fun wxAppId(): String? = null
        override fun getPublisherDid(): String? = csjState.publisherDid
        override fun isOpenAdnTest(): Boolean = false
        override fun isSupportH265(): Boolean = false
        override fun isSupportSplashZoomout(): Boolean = false
    }

    /**
     * Each overridden check returns false.
     */
    class PrivacyController : TTCustomController() {
        override fun alist(): Boolean = false
        override fun isCanUseLocation(): Boolean = false
        override fun isCanUsePhoneState(): Boolean = false
    }

    fun isInitialized():Boolean{
        return adInitialized;
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Works like getAdvertisers: a failed Result until setUserId has been called.
     */
    fun getUserId():Result<String>{
        return runCatching {
            require(userId != null) { "userId为空，请先调用setUserId方法" }
            userId!!
        }
    }
}
