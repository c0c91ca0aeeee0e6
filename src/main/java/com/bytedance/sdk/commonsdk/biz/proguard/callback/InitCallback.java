package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/** The outcome of starting the ad SDK. */
public interface InitCallback {
    void success();

    void fail(String code, String msg);
}
