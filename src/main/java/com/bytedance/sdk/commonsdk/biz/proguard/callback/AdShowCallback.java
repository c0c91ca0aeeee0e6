package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * What happens to a shown banner, splash, interstitial or native ad. adInfo is the platform's
 * description of the shown ad (reported to adv/counting), or null where the platform gives none.
 */
public interface AdShowCallback {
    void onShow(String adInfo);

    void onClose(boolean isReward);

    void onError(String code, String msg);
}
