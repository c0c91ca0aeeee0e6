/*
 * Default reward item that the fallback timer builds when neither a reward nor a close arrived in
 * time; its values are read from ig's iw_3 at each call.
 */
package com.bytedance.msdk.ox.p;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

class ig$6$2$1 implements com.bytedance.msdk.api.ox.dq {

    public final ig$6$2 this$2;

    public ig$6$2$1(ig$6$2 outerInstance) {
        this.this$2 = outerInstance;
    }

    @Override
    @Nullable
    public Map<String, Object> p() {
        // A new empty map on every call.
        return new HashMap<>();
    }

    @Override
    public float d() {
        com.bytedance.msdk.api.dq.d adInfo = this.this$2.this$1.this$0.iw_3;
        // Falls back to 0 when iw_3 is null, just as ox() falls back to an empty string.
        return (adInfo != null) ? adInfo.n() : 0.0F;
    }

    @Override
    @Nullable
    public String ox() {
        com.bytedance.msdk.api.dq.d adInfo = this.this$2.this$1.this$0.iw_3;
        return (adInfo != null) ? adInfo.bl() : "";
    }

    @Override
    public boolean dq() {
        return true;
    }
}
