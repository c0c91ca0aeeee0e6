/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): types the vendor fragments under src/main/java/com/bytedance/sdk/djx/proguard (reached
 * by no job of the app) reference; the event that the global play speed changed.
 */
package com.bytedance.sdk.djx.model.ev;

public class BEGlobalSpeedUpdate {
    public static BEGlobalSpeedUpdate build() {
        return new BEGlobalSpeedUpdate();
    }
}
