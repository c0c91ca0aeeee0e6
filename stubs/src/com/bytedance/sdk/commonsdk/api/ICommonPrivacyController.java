/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the host's answers to which device identifiers may be read.
 */
package com.bytedance.sdk.commonsdk.api;

public interface ICommonPrivacyController {
    boolean isCanUseMac();

    boolean isCanUsePhoneState();

    boolean isCanUseOAID();

    boolean isCanUseAndroidId();

    boolean isCanUseICCID();

    boolean isCanUseSerialNumber();

    boolean isCanUseGAID();

    boolean isCanUseOperatorInfo();
}
