/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a loaded rewarded video. show
 * plays the full-screen stand-in of standin.ads.StandInAds: onAdShow, then onVideoComplete and
 * onRewardArrived (extra "transId": a fresh UUID), then onAdClose. The shown ecpm is
 * StandInAds.ECPM from the network "pangle".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import standin.ads.StandInAds;

public class TTRewardVideoAd {
    private final String codeId;
    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** What getMediationManager() gives. */
    public static class MediationManager {
        public ShowEcpm getShowEcpm() {
            return new ShowEcpm();
        }
    }

    /** The price and network of the ad shown. */
    public static class ShowEcpm {
        public String getEcpm() {
            return String.valueOf(StandInAds.ECPM);
        }

        public String getSdkName() {
            return "pangle";
        }
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandInAds.playFullScreen(activity, "激励视频", codeId, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString("transId", StandInAds.freshId());
            listener.onRewardArrived(true, 0, extra);
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
