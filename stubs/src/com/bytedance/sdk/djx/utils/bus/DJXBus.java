/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): types the vendor fragments under src/main/java/com/bytedance/sdk/djx/proguard (reached
 * by no job of the app) reference; the SDK's event bus. No one can subscribe to it here, so an
 * event sent reaches no one.
 */
package com.bytedance.sdk.djx.utils.bus;

public final class DJXBus {
    private static final DJXBus INSTANCE = new DJXBus();

    private DJXBus() {
    }

    public static DJXBus getInstance() {
        return INSTANCE;
    }

    public void sendEvent(Object event) {
    }
}
