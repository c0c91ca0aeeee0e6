package com.bytedance.sdk.commonsdk.biz.proguard.g5;

/**
 * Passes each event dispatched to it on to the callback set last, if any.
 */
public class DefaultBridge implements ActionBridge, ActionCallback {

    public ActionCallback callback;

    @Override
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dispatch(String event) {
        if (callback != null) {
            callback.dispatch(event);
        }
    }
}
