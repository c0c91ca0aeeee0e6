/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the prefix of a log line.
 */
package com.bytedance.msdk.dq.s;

public final class s {
    private s() {
    }

    public static String dq(String requestId, String step) {
        return "[" + requestId + "] " + step + " ";
    }
}
