/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the host's source of fresh token request settings.
 */
package com.bytedance.sdk.commonsdk.api;

import com.bytedance.sdk.djx.net.api.TokenApiConfig;

public interface IGetNewTokenApiConfigCallback {
    TokenApiConfig getNewTokenApiConfig();
}
