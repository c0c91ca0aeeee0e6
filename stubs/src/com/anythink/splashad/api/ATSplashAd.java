/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a splash ad. loadAd answers on the main
 * looper: an unknown placement id (standin.ads.StandInAds) gives onNoAdError, otherwise the ad is
 * ready and onAdLoaded(false). show puts the plain splash view into the container: onAdShow when it
 * is attached, then onAdDismiss (time-out or "跳过"); a shown ad is no longer ready.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.ads.StandInAds;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            if (StandInAds.fails(placementId)) {
                if (listener != null) {
                    listener.onNoAdError(new AdError(String.valueOf(StandInAds.ERROR_CODE), StandInAds.ERROR_MSG));
                }
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        container.addView(StandInAds.splash(activity, placementId, () -> {
            if (listener != null) listener.onAdShow(info);
        }, () -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }));
    }
}
