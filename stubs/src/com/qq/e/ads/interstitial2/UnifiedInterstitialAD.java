/*
 * Stand-in for the GDT ad SDK (com.qq.e): a full-screen interstitial. loadFullScreenAD answers on the
 * main looper: an unknown unit id (standin.ads.StandInAds) gives onNoAD, otherwise onADReceive,
 * onVideoCached, onRenderSuccess. showFullScreenAD plays the full-screen stand-in: onADOpened and
 * onADExposure, then onADClosed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.ads.StandInAds;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        StandInAds.post(() -> {
            if (StandInAds.fails(posId)) {
                listener.onNoAD(new AdError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG));
            } else {
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        StandInAds.playFullScreen(activity, "插屏", posId, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, () -> {
        }, listener::onADClosed);
    }
}
