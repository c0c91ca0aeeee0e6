/*
 * Adapts an AdInteractionListener to the Bridge interface. call sends ids 141101 to 141103 to the
 * click, creative-click and show callbacks, building their arguments from ValueSet slots, and
 * values returns the fixed empty ValueSet. Unknown ids and a null listener do nothing and return
 * null.
 */
package com.bytedance.sdk.openadsdk.wp.dq.dq.dq;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.f.dq.dq.q;

public class dq implements Bridge {
    private final TTNativeAd.AdInteractionListener d;
    private ValueSet dq;

    public dq(TTNativeAd.AdInteractionListener listener) {
        this.d = listener;
        this.dq = ValueSet.EMPTY;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        if (d == null) {
            return null;
        }
        switch (id) {
            case 141101:
                View click = valueSet.objectValue(0, View.class);
                // The Bridge in slot 1 is wrapped in a new q on each click before it reaches the
                // listener.
                q clickWrapper = new q(valueSet.objectValue(1, Bridge.class));
                d.onAdClicked(click, clickWrapper);
                break;
            case 141102:
                View creativeClick = valueSet.objectValue(0, View.class);
                q creativeClickWrapper = new q(valueSet.objectValue(1, Bridge.class));
                d.onAdCreativeClick(creativeClick, creativeClickWrapper);
                break;
            case 141103:
                // The show callback takes no View, so its Bridge sits in slot 0 instead of slot 1.
                q showWrapper = new q(valueSet.objectValue(0, Bridge.class));
                d.onAdShow(showWrapper);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return dq;
    }
}
