/*
 * Stand-in for the CSJ/GroMore ad SDK's bridge layer (com.bykv.vk.openvk.api.proto,
 * com.bytedance.sdk.openadsdk; closed, cannot be had here): types the vendor fragments under
 * src/main/java/com/bytedance/sdk/openadsdk/wp (reached by no job of the app) reference; the native
 * ad and the listeners of it that those fragments hand on to.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import org.json.JSONObject;

public interface TTNativeAd {

    interface EasyPlayWidgetListener {
        void onInfo(JSONObject info);

        Object getEstimatedInteractionArea();

        void onCanRenderSuccess(JSONObject info);

        void onCanRenderFail(JSONObject info);

        void onClose();
    }

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean flag);
    }
}
