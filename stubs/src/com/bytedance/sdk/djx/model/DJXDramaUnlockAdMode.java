/*
 * Stand-in for the drama SDK's unlock ad mode (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here): MODE_SPECIFIC, the app shows its own ad for an unlock.
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
