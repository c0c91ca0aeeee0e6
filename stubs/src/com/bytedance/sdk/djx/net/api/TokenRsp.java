/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the token server's response: the token, the device id it is bound to, and its
 * error if any.
 */
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.djx.net.token.Token;

public class TokenRsp extends BaseDjxRsp<Token> {
    private int code;
    private String msg;
    private String did;

    public String getDid() {
        return did;
    }

    // null when the response is no error
    public CommonError toDJXError() {
        return code == 0 ? null : CommonError.build(code, msg);
    }
}
