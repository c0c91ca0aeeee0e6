/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation): the mediation part of
 * an ad request, as an app implements it.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    String getScenarioId();

    IMediationSplashRequestInfo getMediationSplashRequestInfo();

    IMediationNativeToBannerListener getMediationNativeToBannerListener();

    boolean isBidNotify();

    String getRewardName();

    int getRewardAmount();

    float getVolume();

    boolean isMuted();

    boolean isUseSurfaceView();

    boolean isSplashPreLoad();

    boolean isSplashShakeButton();

    String getWxAppId();

    boolean isAllowShowCloseBtn();

    Map<String, Object> getExtraObject();

    float getShakeViewWidth();

    float getShakeViewHeight();
}
