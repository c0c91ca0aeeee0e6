/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the show-event reports. They would go to the vendor's servers; here
 * they go nowhere.
 */
package com.bytedance.msdk.s;

import com.bytedance.msdk.api.dq.d;
import com.bytedance.msdk.api.dq_2;
import com.bytedance.msdk.ox.p.ig;

public final class iw {
    private iw() {
    }

    public static void dq(ig.Slot slot, d adInfo, int event, int rejected, int code, String trace) {
    }

    public static void d(ig.Slot slot, d adInfo, int code, String trace, long traceCost, String showTrace, boolean flag) {
    }

    public static void dq(ig.Slot slot, d adInfo, int code, String trace, long traceCost, String showTrace, boolean flag) {
    }

    public static void dq(ig.Slot slot, d adInfo, dq_2 error, int event, int code, String trace, long traceCost) {
    }

    public static void dq(ig.Slot slot, d adInfo, dq_2 error, int event, int code, String trace, long traceCost, String showTrace) {
    }
}
