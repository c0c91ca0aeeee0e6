/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the token server's register call. There is no token server here: the call answers
 * with an error (NO_SERVER) and no response.
 */
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.djx.net.ICommonApiCallback;

import java.util.Map;

public final class TokenApi {
    public static final int NO_SERVER = -1;

    private TokenApi() {
    }

    public static void register(Map<String, String> extras, TokenApiConfig config, ICommonApiCallback callback) {
        callback.onApiFailure(CommonError.build(NO_SERVER, "no token server"), null);
    }
}
