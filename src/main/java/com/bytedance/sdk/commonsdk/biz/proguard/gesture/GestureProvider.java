/*
 * Supplies a list of named handler factories, in the form HandlerRegistry.register accepts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import java.util.List;

public interface GestureProvider {
    List<HandlerFactory> getSpecs();
}
