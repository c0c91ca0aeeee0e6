/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a rewarded video. load answers on the main
 * looper: an unknown placement id (standin.ads.StandInAds) gives onRewardedVideoAdFailed, otherwise
 * the ad is ready and onRewardedVideoAdLoaded. show plays the full-screen stand-in:
 * onRewardedVideoAdPlayStart, then onRewardedVideoAdPlayEnd and onReward, then
 * onRewardedVideoAdClosed, all with one ATAdInfo; a shown ad is no longer ready.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.ads.StandInAds;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        StandInAds.post(() -> {
            if (StandInAds.fails(placementId)) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError(String.valueOf(StandInAds.ERROR_CODE), StandInAds.ERROR_MSG));
                }
                return;
            }
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAds.playFullScreen(activity, "激励视频", placementId, () -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        }, () -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }, () -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
    }
}
