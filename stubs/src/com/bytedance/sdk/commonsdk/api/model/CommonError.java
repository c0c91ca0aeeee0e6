/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; an error (code and message).
 */
package com.bytedance.sdk.commonsdk.api.model;

public class CommonError {
    public int code;
    public String msg;

    public static CommonError build(int code, String msg) {
        CommonError error = new CommonError();
        error.code = code;
        error.msg = msg;
        return error;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
