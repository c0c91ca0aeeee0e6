package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listeners are keyed weakly, so one with no other reference is dropped silently, and the set has
 * no defined callback order.
 */
public final class LifecycleListenerSet implements Lifecycle {
    public final Set<com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?>> listeners =
            Collections.newSetFromMap(
                    new WeakHashMap<com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?>, Boolean>());

    public void clearListeners() {
        listeners.clear();
    }

    @NonNull
    public List<com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?>> getListeners() {
        return CollectionUtils.getSnapshot(listeners);
    }

    public void addListener(
            @NonNull com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(
            @NonNull com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Each dispatch walks getSnapshot's list rather than the live weak set, which may change
        // while callbacks run.
        for (com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (com.bytedance.sdk.commonsdk.biz.proguard.listener.LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
