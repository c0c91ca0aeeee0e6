/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a banner view. loadAd answers on the main
 * looper: an unknown placement id (standin.ads.StandInAds) gives onBannerFailed; otherwise the plain
 * labelled banner goes into this view, onBannerLoaded, then onBannerShow once it is attached to a
 * window; its "×" gives onBannerClose. No auto refresh.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.ads.StandInAds;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private String placementId;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        String id = placementId;
        StandInAds.post(() -> {
            if (destroyed || listener == null) return;
            if (StandInAds.fails(id)) {
                listener.onBannerFailed(new AdError(String.valueOf(StandInAds.ERROR_CODE), StandInAds.ERROR_MSG));
                return;
            }
            ATAdInfo info = new ATAdInfo(id);
            View banner = StandInAds.banner(getContext(), "Banner", id, () -> {
                if (!destroyed && listener != null) listener.onBannerClose(info);
            });
            removeAllViews();
            addView(banner);
            listener.onBannerLoaded();
            StandInAds.whenShown(banner, () -> {
                if (!destroyed && listener != null) listener.onBannerShow(info);
            });
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
