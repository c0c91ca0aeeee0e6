/*
 * Stand-in for the GDT ad SDK (com.qq.e): a splash ad. fetchFullScreenAdOnly answers on the main
 * looper: an unknown unit id (standin.ads.StandInAds) gives onNoAD, otherwise onADLoaded (expiry:
 * elapsed realtime + 30 min). showFullScreenAd puts the plain splash view into the container:
 * onADPresent and onADExposure when it is attached, then onADDismissed (time-out or "跳过").
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.ads.StandInAds;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        StandInAds.post(() -> {
            if (StandInAds.fails(posId)) {
                listener.onNoAD(new AdError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG));
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            }
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        container.addView(StandInAds.splash(context, posId, () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADDismissed));
    }
}
