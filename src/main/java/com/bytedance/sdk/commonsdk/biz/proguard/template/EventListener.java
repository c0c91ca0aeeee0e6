package com.bytedance.sdk.commonsdk.biz.proguard.template;

/**
 * Handed from a list component to the nodes of its items; nothing calls it yet, so it declares no
 * callbacks.
 */
public interface EventListener {
}
