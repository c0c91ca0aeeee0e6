/*
 * Answers the mediation-slot interface with fixed values for the express-banner request built in
 * BannerAdHelper. It supplies no scenario id, splash request info, native-to-banner listener,
 * reward name, Wx app id or extra map. Reward amount, volume and both shake-view sizes are zero.
 * Only isBidNotify and isMuted return true, and every other flag returns false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo

internal class EmptyMediationAdSlot : IMediationAdSlot {
    override fun getScenarioId(): String? {
        // 广告场景ID
        return null
    }

    override fun getMediationSplashRequestInfo(): IMediationSplashRequestInfo? {
        return null
    }

    override fun getMediationNativeToBannerListener(): IMediationNativeToBannerListener? {
        return null
    }

    override fun isBidNotify(): Boolean {
        return true
    }

    override fun getRewardName(): String? {
        return null
    }

    override fun getRewardAmount(): Int {
        return 0
    }

    override fun getVolume(): Float {
        return 0F
    }

    override fun isMuted(): Boolean {
        return true
    }

    override fun isUseSurfaceView(): Boolean {
        return false
    }

    override fun isSplashPreLoad(): Boolean {
        return false
    }

    override fun isSplashShakeButton(): Boolean {
        return false
    }

    override fun getWxAppId(): String? {
        return null
    }

    override fun isAllowShowCloseBtn(): Boolean {
        return false
    }

    override fun getExtraObject(): MutableMap<String, Any>? {
        return null
    }

    override fun getShakeViewWidth(): Float {
        return 0F
    }

    override fun getShakeViewHeight(): Float {
        return 0F
    }
}
