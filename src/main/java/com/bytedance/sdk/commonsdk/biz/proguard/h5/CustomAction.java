/*
 * Hands firing over to a bridge. handle finds the bridge stored under eventKey in the target's
 * registry and attaches this action as its callback. dispatch, reached through that callback,
 * reports to the listener with the config data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h5;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.g5.ActionBridge;
import com.bytedance.sdk.commonsdk.biz.proguard.g5.ActionCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.g5.BridgeRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.g5.DefaultBridge;

public class CustomAction extends ActionBase implements ActionCallback {

    public ActionBridge bridge;

    public CustomAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... obj) {

        // target must already be set, since it is dereferenced without a check.
        BridgeRegistry registry = target.getBridgeRegistry();

        if (registry != null) {
            bridge = registry.getBridge(eventKey);
            if (bridge != null) {
                bridge.setCallback(this);
            } else {
                // A new DefaultBridge is stored without this action as its callback. Only a later
                // handle call that finds it attaches this action.
                registry.putBridge(eventKey, new DefaultBridge());
            }
        }

        // Always returns false, because the listener fires only through dispatch.
        return false;
    }

    @Override
    public void dispatch(String event) {
        // The event string is not used; every dispatch sends the same key and config data.
        listener.onAction(target, eventKey, config.getData());
    }

}
