/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the name of an ad type in log lines: no table of names here, so the
 * number.
 */
package com.bytedance.msdk.d;

public final class dq {
    private dq() {
    }

    public static String dq(int adType) {
        return String.valueOf(adType);
    }
}
