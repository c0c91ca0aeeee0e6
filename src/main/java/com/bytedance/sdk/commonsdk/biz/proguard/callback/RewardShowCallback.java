package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * What happens to a shown rewarded video: shown, reward arrived, closed (isReward: a reward
 * arrived during this show), or failed. Java, so that Kotlin callers may override with nullable
 * or non-null parameter types.
 */
public interface RewardShowCallback {
    void onShow(String adInfo);

    void onRewardArrived(RewardInfo rewardInfo);

    void onClose(boolean isReward);

    void onError(String code, String msg);
}
