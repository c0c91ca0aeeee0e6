/*
 * Provides a base for actions bound to a target. Factory parses JSON into an ActionConfig. It
 * builds a CustomAction for type "custom" and otherwise asks the handler factory registered under
 * the item's key. It then sets target and config and calls init, which copies the item's params,
 * key and type into fields that subclasses read in handle. The factory never sets a listener, so
 * callers must call setListener before events arrive.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h5;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ActionListener;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.HandlerFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.HandlerRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

import java.util.Map;

import org.json.JSONObject;

public abstract class ActionBase {

    public Context context;

    public ActionTarget target;

    public ActionConfig config;

    public ActionListener listener;

    public ActionConfig.ConfigItem configItem;

    /**
     * Per-item settings that subclasses read in handle, such as direction, distance, loop and
     * duration.
     */
    public Map<String, String> params;

    /**
     * Passed to every listener.onAction call; CustomAction also uses it to look up its bridge.
     */
    public String eventKey;

    public String actionName;

    public ActionBase(Context context) {
        this.context = context;
    }

    public void setTarget(ActionTarget target) {
        this.target = target;
    }

    /**
     * Must run after setConfig. When the config has no item, params, eventKey and actionName stay
     * unset, so subclasses skip their param parsing.
     */
    public void init() {

        this.configItem = this.config.getItem();
        if (config == null) {
            return;
        }
        configItem = config.getItem();
        if (configItem == null) {
            return;
        }
        params = configItem.getParams();

        eventKey = configItem.getKey();
        actionName = configItem.getType();
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setConfig(ActionConfig config) {
        this.config = config;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives event-specific arguments. The touch subclasses expect a MotionEvent first and
     * return whether the gesture fired or may continue.
     */
    public abstract boolean handle(Object... obj);

    public static class Factory {

        /**
         * Returns null when target or action is null, when parsing yields no config or item, or
         * when no factory is registered for the item's key.
         */
        public static ActionBase create(Context context, ActionTarget target, JSONObject action, JSONObject config) {
            if (target == null || action == null) {
                return null;
            }

            ActionConfig actionConfig = ActionConfig.parse(action, config);
            if (actionConfig == null) {
                return null;
            }

            ActionConfig.ConfigItem item = actionConfig.getItem();
            if (item == null) {
                return null;
            }

            if (TextUtils.equals(item.getType(), "custom")) {
                ActionBase base = new CustomAction(context);
                base.setTarget(target);
                base.setConfig(actionConfig);
                base.init();
                return base;
            }

            // Non-custom actions are resolved by the item's key, not its type.
            HandlerFactory factory = HandlerRegistry.get(item.getKey());
            if (factory == null) {
                return null;
            }
            ActionBase base = factory.createAction(context);
            base.setTarget(target);
            base.setConfig(actionConfig);
            base.init();
            return base;

        }

    }

}
