/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the log.
 */
package com.bytedance.sdk.commonsdk.api.utils;

import android.util.Log;

public final class LGBase {
    private LGBase() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
