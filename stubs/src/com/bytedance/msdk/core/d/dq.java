/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the show-state reports of a request; they would go to the vendor's
 * servers, here they go nowhere.
 */
package com.bytedance.msdk.core.d;

public final class dq {
    private dq() {
    }

    public static void s(String requestId) {
    }

    public static void mn(String requestId) {
    }

    public static void ox(String requestId) {
    }
}
