/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a native ad loader. makeAdRequest answers
 * on the main looper: an unknown placement id (standin.ads.StandInAds) gives onNativeAdLoadFail,
 * otherwise a new NativeAd is held for getNativeAd() and onNativeAdLoaded.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import standin.ads.StandInAds;

public class ATNative {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        StandInAds.post(() -> {
            if (StandInAds.fails(placementId)) {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError(String.valueOf(StandInAds.ERROR_CODE), StandInAds.ERROR_MSG));
                }
                return;
            }
            nativeAd = new NativeAd(context, placementId);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
