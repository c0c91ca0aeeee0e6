/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the log.
 */
package com.bytedance.msdk.dq.s;

import android.util.Log;

public final class ox {
    private ox() {
    }

    public static void dq(String tag, String msg) {
        Log.d(tag, msg);
    }
}
