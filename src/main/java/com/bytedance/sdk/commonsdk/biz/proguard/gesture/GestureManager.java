/*
 * Parses a JSON array of action descriptions into actions keyed by event for one host, then routes
 * touch, shake, twist, timer and start signals to them. Each action gets this manager as its
 * listener just before it handles input. When an action fires, onAction passes the event and its
 * config items to dispatchActions, which turns each item into a GestureCommand and runs it. The
 * handled field carries the last tap result from one touch to the next.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.command.GestureCommand;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.ActionBase;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.ClickAction;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.CustomAction;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.SwipeAction;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureManager implements ActionListener {

    public ActionTarget host;

    public boolean handled;

    /**
     * Keyed by each action's getEventKey(); during create, a later action with the same key
     * replaces an earlier one.
     */
    public Map<String, ActionBase> actions;

    public GestureManager(ActionTarget host, Map<String, ActionBase> actions) {
        this.host = host;
        this.actions = actions;
    }

    /**
     * Returns null for a null host, empty text, text that is not a JSON array, or an empty array.
     * Elements that are not objects, or that yield no action, are skipped, so a manager with an
     * empty map can still be returned.
     */
    public static GestureManager create(ActionTarget host, String actionsjson) {
        if (host == null || TextUtils.isEmpty(actionsjson)) {
            return null;
        }

        try {
            JSONArray actionsArray = new JSONArray(actionsjson);
            if (actionsArray.length()<=0)
            {
                return null;
            }
            Map<String, ActionBase> actionMap = new HashMap<>();
            for (int i = 0; i < actionsArray.length(); i++) {
                JSONObject jsonObject = actionsArray.optJSONObject(i);
                if(jsonObject!=null)
                {
                    // host.getView() must be non-null here, because its context is used to build
                    // every action.
                    ActionBase action = ActionBase.Factory.create(host.getView().getContext(), host, jsonObject, host.getParams());
                    if (action!=null)
                    {
                        actionMap.put(action.getEventKey(), action);
                    }
                }
            }
            return new GestureManager(host, actionMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onAction(ActionTarget host, String event, List<ActionConfig.ConfigItem> configItemList) {
        dispatchActions(event, configItemList);
    }

    public void onTwist() {
        ActionBase action = getAction("twist");
        if (action != null) {
            action.setListener(this);
            action.handle();
        }
    }

    /**
     * Returns null for a null or empty map or an empty key, so callers need only one null check.
     */
    public ActionBase getAction(String key) {
        if (actions == null || actions.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return actions.get(key);
    }

    public void onShake() {
        ActionBase action = getAction("shake");
        if (action != null) {
            action.setListener(this);
            action.handle();
        }
    }

    /**
     * A null or empty item list does nothing. Null items and items for which no command is created
     * are skipped, and commands run in list order on the calling thread.
     */
    public final void dispatchActions(String event, List<ActionConfig.ConfigItem> configItemList) {
        if (configItemList == null || configItemList.isEmpty())
            return;
        for (ActionConfig.ConfigItem configItem : configItemList) {
            if (configItem == null) continue;
            GestureCommand command = GestureCommand.CommandFactory.create(host, event, configItem);
            if (command != null) {
                command.execute();
            }
        }
    }

    /**
     * Tap is tried first, and if it consumes the event the slide action never sees it. handled is
     * updated only when a ClickAction is stored under "tap"; otherwise the value left from an
     * earlier touch decides the early return.
     */
    public boolean onTouch(MotionEvent event) {
        ActionBase clickAction = getAction("tap");
        if (clickAction instanceof ClickAction)
        {
            clickAction.setListener(this);
            handled = clickAction.handle(event);
        }

        if (handled)
        {
            return true;
        }

        ActionBase action = getAction("slide");
        if (action instanceof SwipeAction)
        {
            action.setListener(this);
            return action.handle(event);
        }


        return handled;
    }

    /**
     * Starts every CustomAction in the map at once and leaves other action types to their own
     * triggers. Unlike getAction, this loop needs actions to be non-null.
     */
    public void startAll(){

        for (Map.Entry<String, ActionBase> item : actions.entrySet()) {
            if (item == null)
            {
                continue;
            }
            ActionBase action = item.getValue();
            if (action instanceof CustomAction)
            {
                action.setListener(this);
                action.handle();
            }
        }

    }


    public void onTimer(){
        ActionBase action = getAction("timer");
        if (action != null) {
            action.setListener(this);
            action.handle();
        }
    }

}
