/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a loaded native ad, always an express ad.
 * renderAdContainer puts the plain labelled banner of standin.ads.StandInAds into the ad view (its
 * "×" gives onAdCloseButtonClick); prepare gives onAdImpressed once the ad view is attached to a
 * window.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

import standin.ads.StandInAds;

public class NativeAd {
    private final Context context;
    private final String placementId;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void destory() {
        destroyed = true;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
        if (selfRenderView != null) return;
        adView.removeAllViews();
        adView.addView(StandInAds.banner(context, "原生", placementId, () -> {
            if (!destroyed && dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, info);
        }));
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        StandInAds.whenShown(adView, () -> {
            if (!destroyed && eventListener != null) eventListener.onAdImpressed(adView, info);
        });
    }
}
