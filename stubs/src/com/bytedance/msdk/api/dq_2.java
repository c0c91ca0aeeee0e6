/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; an error (code and message).
 */
package com.bytedance.msdk.api;

public class dq_2 {
    private final int code;
    private final String msg;

    public dq_2(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    // the message for an error code: no table of messages here, so the code itself
    public static String dq(int code) {
        return "error " + code;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
