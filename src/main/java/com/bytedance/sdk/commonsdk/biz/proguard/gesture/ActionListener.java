/*
 * Callback through which an action hands its fired event and config items to a listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

import java.util.List;

public interface ActionListener {
    void onAction(ActionTarget host, String event, List<ActionConfig.ConfigItem> configItemList);
}
