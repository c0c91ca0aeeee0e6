/*
 * Stand-in for the drama SDK's unlock method (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here): METHOD_AD, episodes are unlocked by watching an ad.
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
