package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * The outcome of loading an ad. Java, so that Kotlin callers may override with nullable or
 * non-null parameter types.
 */
public interface AdLoadCallback {
    void success();

    void onError(String code, String msg);
}
