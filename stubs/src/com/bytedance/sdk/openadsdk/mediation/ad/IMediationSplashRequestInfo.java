/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation): splash request
 * details of a mediation ad request (only named by the app).
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {
}
