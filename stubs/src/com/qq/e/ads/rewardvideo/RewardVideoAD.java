/*
 * Stand-in for the GDT ad SDK (com.qq.e): a rewarded video. loadAD answers on the main looper: an
 * unknown unit id (standin.ads.StandInAds) gives onError, otherwise onADLoad then onVideoCached.
 * showAD plays the full-screen stand-in over the activity given as context: onADShow and
 * onADExpose, then onVideoComplete and onReward (map "transId": a fresh UUID), then onADClose.
 * ecpm: StandInAds.ECPM; network name "优量汇_stand-in".
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAds;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        StandInAds.post(() -> {
            if (StandInAds.fails(posId)) {
                listener.onError(new AdError(StandInAds.ERROR_CODE, StandInAds.ERROR_MSG));
            } else {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        StandInAds.playFullScreen(context, "激励视频", posId, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            Map<String, Object> map = new HashMap<>();
            map.put("transId", StandInAds.freshId());
            listener.onReward(map);
        }, listener::onADClose);
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public String getAdNetWorkName() {
        return "优量汇_stand-in";
    }
}
