/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation): user details for
 * audience segments (only named by the app).
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
}
