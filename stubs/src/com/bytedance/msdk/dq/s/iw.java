/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; running work on the main thread.
 */
package com.bytedance.msdk.dq.s;

import android.os.Handler;
import android.os.Looper;

public final class iw {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private iw() {
    }

    public static void ox(Runnable runnable) {
        MAIN.post(runnable);
    }
}
