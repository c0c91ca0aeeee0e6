/*
 * Takes each event that a bridge passes on, as a string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.g5;

public interface ActionCallback {
    void dispatch(String event);
}
