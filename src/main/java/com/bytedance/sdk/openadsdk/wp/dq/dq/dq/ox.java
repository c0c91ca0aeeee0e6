/*
 * Adapts an ExpressRenderListener to the Bridge interface, forwarding id 142101 to onRenderSuccess
 * and ignoring every other id; values returns the fixed empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.wp.dq.dq.dq;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class ox implements Bridge {
    private final TTNativeAd.ExpressRenderListener d;
    private ValueSet dq;

    public ox(TTNativeAd.ExpressRenderListener listener) {
        this.d = listener;
        this.dq = ValueSet.EMPTY;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        if (d == null) {
            return null;
        }
        switch (id) {
            case 142101:
                // Arguments come from fixed slots, so the sender must fill them in this order: the
                // View at 0, width and height as floats at 1 and 2, and the boolean flag at 3.
                View view = valueSet.objectValue(0, View.class);
                float width = valueSet.floatValue(1);
                float height = valueSet.floatValue(2);
                boolean flag = valueSet.booleanValue(3);
                d.onRenderSuccess(view, width, height, flag);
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
