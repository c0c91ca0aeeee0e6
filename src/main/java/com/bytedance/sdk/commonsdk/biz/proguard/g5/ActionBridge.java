package com.bytedance.sdk.commonsdk.biz.proguard.g5;

/**
 * A named channel through which events from outside reach a custom action.
 */
public interface ActionBridge {
    void setCallback(ActionCallback callback);
}
