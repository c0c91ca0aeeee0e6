/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the callback of a token request.
 */
package com.bytedance.sdk.djx.net.token;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.djx.net.api.TokenRsp;

public interface TokenApiRegisterCallback {
    void onApiSuccess(TokenRsp rsp, CommonUser user, boolean appLogInitResult);

    void onApiFailure(CommonError error, TokenRsp rsp, boolean appLogInitResult);

    void onApiFailureWhenDidDegrade(CommonError error, TokenRsp rsp);

    void eventBusAddListener();
}
