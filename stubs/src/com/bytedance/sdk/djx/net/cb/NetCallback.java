/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the callback of a network request; both answers do nothing unless overridden.
 */
package com.bytedance.sdk.djx.net.cb;

import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;

public abstract class NetCallback {
    public void onNetError(NetBuilder request, int code, String msg, Throwable t) {
    }

    public void onNetSuccess(NetBuilder request, NetResponse response) {
    }
}
