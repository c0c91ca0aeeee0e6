/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): types the vendor fragments under src/main/java/com/bytedance/sdk/djx/proguard (reached
 * by no job of the app) reference; the scopes of a play speed.
 */
package com.bytedance.sdk.djx;

public enum DJXPlaySpeedScope {
    DJX_VIDEO_SPEED_SCOPE_EPISODE,
    DJX_VIDEO_SPEED_SCOPE_DRAMA
}
