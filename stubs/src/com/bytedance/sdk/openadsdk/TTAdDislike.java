/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the "not interested" choice of
 * a banner.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
