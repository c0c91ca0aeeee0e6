/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; stack traces as text, and whether a slot asks for one (none does
 * here).
 */
package com.bytedance.msdk.ia;

import com.bytedance.msdk.ox.p.ig;

public final class r {
    private r() {
    }

    public static String dq(StackTraceElement[] stack) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : stack) {
            text.append(element).append('\n');
        }
        return text.toString();
    }

    public static String d(StackTraceElement[] stack) {
        return dq(stack);
    }

    public static boolean dq(ig.Slot slot) {
        return false;
    }
}
