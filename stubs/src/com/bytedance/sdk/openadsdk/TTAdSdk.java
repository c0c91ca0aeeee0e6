/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): its entry point. init keeps
 * nothing; start reports success on the main looper. Ad behaviour: see standin.ads.StandInAds.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.StandInAds;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        StandInAds.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
