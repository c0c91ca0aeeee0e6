/*
 * Stand-in for the GDT ad SDK (com.qq.e): a banner view. loadAD answers on the main looper: an
 * unknown unit id (standin.ads.StandInAds) gives onNoAD; otherwise the plain labelled banner goes
 * into this view, onADReceive, then onADExposure once it is attached to a window; its "×" gives
 * onADClosed.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.ads.StandInAds;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAds.post(() -> {
            if (destroyed) return;
            if (StandInAds.fails(posId)) {
                listener.onNoAD(new AdError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG));
                return;
            }
            View banner = StandInAds.banner(getContext(), "Banner", posId, () -> {
                if (!destroyed) listener.onADClosed();
            });
            removeAllViews();
            addView(banner);
            listener.onADReceive();
            StandInAds.whenShown(banner, () -> {
                if (!destroyed) listener.onADExposure();
            });
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
