/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the error code of a start error message. There is no table of codes here: every
 * message gets UNKNOWN.
 */
package com.bytedance.sdk.djx.net.utils;

public final class StartError {
    public static final int UNKNOWN = -1;

    private StartError() {
    }

    public static int code(String msg) {
        return UNKNOWN;
    }
}
