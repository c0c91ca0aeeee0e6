/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): types the vendor fragments under src/main/java/com/bytedance/sdk/djx/proguard (reached
 * by no job of the app) reference; the play-speed report. It would go to the vendor's servers; here
 * it goes nowhere.
 */
package com.bytedance.sdk.djx.core.business.budrama;

public class DramaSpeedReporter {
    public void reportSpeed(float speed) {
    }
}
