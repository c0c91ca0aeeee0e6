/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a loaded full-screen
 * (interstitial) video. Ready until shown; show plays the full-screen stand-in of
 * standin.ads.StandInAds: onAdShow, then onVideoComplete, then onAdClose.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.StandInAds;

public class TTFullScreenVideoAd {
    private final String codeId;
    private final MediationManager mediationManager = new MediationManager();
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /** What getMediationManager() gives. */
    public static class MediationManager {
        private boolean ready = true;

        public boolean isReady() {
            return ready;
        }
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        mediationManager.ready = false;
        StandInAds.playFullScreen(activity, "插屏", codeId, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onVideoComplete();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
