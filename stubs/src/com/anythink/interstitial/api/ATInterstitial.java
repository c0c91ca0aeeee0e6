/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): an interstitial. load answers on the main
 * looper: an unknown placement id (standin.ads.StandInAds) gives onInterstitialAdLoadFail, otherwise
 * the ad is ready and onInterstitialAdLoaded. show plays the full-screen stand-in:
 * onInterstitialAdShow and onInterstitialAdVideoStart, then onInterstitialAdVideoEnd, then
 * onInterstitialAdClose; a shown ad is no longer ready.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.ads.StandInAds;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(() -> {
            if (StandInAds.fails(placementId)) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(new AdError(String.valueOf(StandInAds.ERROR_CODE), StandInAds.ERROR_MSG));
                }
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAds.playFullScreen(activity, "插屏", placementId, () -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        }, () -> {
            if (listener != null) listener.onInterstitialAdVideoEnd(info);
        }, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}
