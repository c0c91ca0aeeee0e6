/*
 * The bridges are kept in a plain HashMap by name. Putting a name again replaces its bridge, and
 * getBridge returns null for an unknown name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.g5;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridges of one template node, by name.
 */
public class BridgeRegistry {

    public final Map<String, ActionBridge> bridges = new HashMap<>();

    public ActionBridge getBridge(String name) {
        return bridges.get(name);
    }

    public void putBridge(String name, ActionBridge bridge) {
        bridges.put(name, bridge);
    }
}
