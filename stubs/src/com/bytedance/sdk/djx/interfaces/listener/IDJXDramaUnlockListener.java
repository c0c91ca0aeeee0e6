/*
 * Stand-in for the drama SDK's unlock listener (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here). The detail widget calls unlockFlowStart when a locked episode comes up; the
 * app answers through UnlockCallback.onConfirm. The widget then asks for the app's ad through
 * showCustomAd, opens the episodes once CustomAdCallback.onRewardVerify reports a verified reward,
 * and ends with unlockFlowEnd (status null on success).
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, Object> map);

    interface CustomAdCallback {
        void onShow(String cpm);

        void onRewardVerify(DJXRewardAdResult result);
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    enum UnlockErrorStatus {
        /** The app answered with cancelUnlock. */
        USER_CANCEL,
        /** The app's ad reported no verified reward. */
        REWARD_NOT_VERIFIED
    }
}
