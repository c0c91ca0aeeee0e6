/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a loaded splash. Its view is
 * the plain splash of standin.ads.StandInAds: onSplashAdShow when attached to a window, then
 * onSplashAdClose (type 1 in both cases: the stand-in does not tell skip from time-out).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.StandInAds;

public class CSJSplashAd {
    private final Context context;
    private final String codeId;
    private final MediationManager mediationManager = new MediationManager();
    private SplashAdListener listener;
    private View view;

    CSJSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int type);

        void onSplashAdClick(CSJSplashAd ad);
    }

    /** What getMediationManager() gives: destroy() stops the callbacks still to come. */
    public static class MediationManager {
        private boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = StandInAds.splash(context, codeId, () -> {
                if (!mediationManager.destroyed && listener != null) listener.onSplashAdShow(this);
            }, () -> {
                if (!mediationManager.destroyed && listener != null) listener.onSplashAdClose(this, 1);
            });
        }
        return view;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
