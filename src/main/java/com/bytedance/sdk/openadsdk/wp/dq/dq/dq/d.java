/*
 * Adapts an EasyPlayWidgetListener to the Bridge interface. call maps each numeric id to one
 * listener method and values returns the fixed empty ValueSet. Only id 144102 returns a result;
 * every other path, including unknown ids, returns null.
 */
package com.bytedance.sdk.openadsdk.wp.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

public class d implements Bridge {
    private final TTNativeAd.EasyPlayWidgetListener d;
    private ValueSet dq;

    public d(TTNativeAd.EasyPlayWidgetListener listener) {
        this.d = listener;
        this.dq = ValueSet.EMPTY;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // A null listener makes every call a no-op that returns null before valueSet is read.
        if (d == null) {
            return null;
        }
        switch (id) {
            case 144101:
                // Ids 144101, 144103 and 144104 need a non-null valueSet with a JSONObject in slot
                // 0, which is passed on as read.
                JSONObject info = valueSet.objectValue(0, JSONObject.class);
                d.onInfo(info);
                break;
            case 144102:
                return (T) d.getEstimatedInteractionArea();
            case 144103:
                JSONObject success = valueSet.objectValue(0, JSONObject.class);
                d.onCanRenderSuccess(success);
                break;
            case 144104:
                JSONObject failed = valueSet.objectValue(0, JSONObject.class);
                d.onCanRenderFail(failed);
                break;
            case 144105:
                d.onClose();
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
