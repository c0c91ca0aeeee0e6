package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/** The action of a popup's confirm button. */
public interface ActionCallback {
    void onAction();
}
