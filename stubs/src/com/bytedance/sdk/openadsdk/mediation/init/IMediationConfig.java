/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation): the mediation
 * settings that an app implements and hands to TTAdConfig.Builder.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    JSONObject getCustomLocalConfig();

    boolean getHttps();

    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();

    Map<String, Object> getLocalExtra();

    boolean isWxInstalled();

    String getOpensdkVer();

    String wxAppId();

    String getPublisherDid();

    boolean isOpenAdnTest();

    boolean isSupportH265();

    boolean isSupportSplashZoomout();
}
