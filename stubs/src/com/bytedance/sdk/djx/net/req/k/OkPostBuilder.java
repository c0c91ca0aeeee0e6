/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; a POST request builder. There is no such server here: go() sends nothing and
 * answers with an error (NO_SERVER).
 */
package com.bytedance.sdk.djx.net.req.k;

import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;

import java.util.Map;

public class OkPostBuilder extends NetBuilder {
    public static final int NO_SERVER = -1;

    private String url;

    public OkPostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkPostBuilder addHeader(String name, String value) {
        return this;
    }

    public OkPostBuilder params(Map<String, String> params) {
        return this;
    }

    public void go(NetCallback callback) {
        callback.onNetError(this, NO_SERVER, "no server for " + url, null);
    }
}
