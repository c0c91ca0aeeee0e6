/*
 * Stand-in for the drama SDK's ad reward result (com.bytedance.sdk.djx, a closed content service
 * that cannot be had here): whether the app's ad earned the reward that opens the episodes.
 */
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
