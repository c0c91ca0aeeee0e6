package com.bytedance.sdk.commonsdk.biz.proguard.command;

import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ActionConfig;

/**
 * A command fired by a gesture on a template node. Running it clicks the node's view, so the click
 * handling the node has runs; the event and the command item are kept with it.
 */
public class GestureCommand {

    public final ActionTarget host;
    public final String event;
    public final ActionConfig.ConfigItem item;

    public GestureCommand(ActionTarget host, String event, ActionConfig.ConfigItem item) {
        this.host = host;
        this.event = event;
        this.item = item;
    }

    public void execute() {
        View view = host.getView();
        if (view != null) {
            view.performClick();
        }
    }

    public static class CommandFactory {

        // null when there is no node or no command to run
        public static GestureCommand create(ActionTarget host, String event, ActionConfig.ConfigItem item) {
            if (host == null || item == null) {
                return null;
            }
            return new GestureCommand(host, event, item);
        }
    }
}
