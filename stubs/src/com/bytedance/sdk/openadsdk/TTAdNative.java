/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the ad loader. Every load
 * answers on the main looper; an unknown unit id fails (rule in standin.ads.StandInAds).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.StandInAds;

/**
 * Each load here answers from the unit id alone, with no network request, and a success reports
 * load, render or cache at once in one posted task; the real SDK fetches the ad and reports those
 * steps as they happen.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String id = slot.getCodeId();
        StandInAds.post(() -> {
            if (StandInAds.fails(id)) {
                listener.onError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, id)));
            }
        });
    }

    /**
     * The timeout is ignored here; the real SDK fails the splash load when it runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        String id = slot.getCodeId();
        StandInAds.post(() -> {
            if (StandInAds.fails(id)) {
                listener.onSplashLoadFail(new CSJAdError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG));
            } else {
                CSJSplashAd ad = new CSJSplashAd(context, id);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String id = slot.getCodeId();
        StandInAds.post(() -> {
            if (StandInAds.fails(id)) {
                listener.onError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG);
            } else {
                TTRewardVideoAd ad = new TTRewardVideoAd(id);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String id = slot.getCodeId();
        StandInAds.post(() -> {
            if (StandInAds.fails(id)) {
                listener.onError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG);
            } else {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(id);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }
}
