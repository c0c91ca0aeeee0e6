/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the settings. The one read is the delay before the default reward (30
 * s, this stand-in's own value).
 */
package com.bytedance.msdk.mn.dq;

public final class dq {
    private static final dq INSTANCE = new dq();

    private dq() {
    }

    public static dq jy() {
        return INSTANCE;
    }

    public long ia() {
        return 30_000L;
    }
}
