/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the switches of the show-stack check. The check is off here.
 */
package com.bytedance.msdk.ia;

public final class fw {
    private fw() {
    }

    // whether the stack check is on
    public static boolean dq() {
        return false;
    }

    // whether a stack passes the check
    public static boolean d(StackTraceElement[] stack) {
        return true;
    }

    public static boolean iw() {
        return false;
    }

    public static boolean s() {
        return false;
    }
}
