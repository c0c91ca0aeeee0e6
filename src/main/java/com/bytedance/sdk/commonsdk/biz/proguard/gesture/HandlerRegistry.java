/*
 * Process-wide static table from name to factory, filled by register and read by get.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {

    public static Map<String, HandlerFactory> registry = new HashMap<>();

    /**
     * Returns null for a name that was never registered.
     */
    public static HandlerFactory get(String name) {
        return registry.get(name);
    }

    /**
     * Null or empty lists are ignored and null entries are skipped. A factory whose name is
     * already present replaces the earlier one.
     */
    public static void register(List<HandlerFactory> factories) {
        if (factories != null && factories.size() > 0) {
            for (HandlerFactory factory : factories) {
                if (factory == null) {
                    continue;
                }
                registry.put(factory.getName(), factory);
            }
        }
    }
}
