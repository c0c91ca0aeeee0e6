/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; a record of shown ads that would be reported to the vendor; here it
 * keeps nothing.
 */
package com.bytedance.msdk.core.kk;

public final class mp {
    private static final mp INSTANCE = new mp();

    private mp() {
    }

    public static mp dq() {
        return INSTANCE;
    }

    public void mn(String requestId) {
    }
}
