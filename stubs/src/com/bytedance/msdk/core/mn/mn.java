/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; a show report that would go to the vendor's servers; here it goes
 * nowhere.
 */
package com.bytedance.msdk.core.mn;

import com.bytedance.msdk.ox.p.ig;

public final class mn {
    private mn() {
    }

    public static void dq(String requestId, ig.Slot slot) {
    }
}
