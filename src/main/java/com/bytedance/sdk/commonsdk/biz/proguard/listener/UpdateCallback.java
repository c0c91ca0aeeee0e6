package com.bytedance.sdk.commonsdk.biz.proguard.listener;

/**
 * Told that the update dialog was closed and the start goes on.
 */
public interface UpdateCallback {
    void onContinue();
}
