/*
 * Keeps a weakly held set of Glide Target objects and forwards Glide's start, stop and destroy
 * events to each of them. The set is backed by a WeakHashMap, so a target no longer referenced
 * elsewhere can drop out without removeListener being called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    public final Set<Target<?>> listeners =
            Collections.newSetFromMap(
                    new WeakHashMap<Target<?>, Boolean>());

    public void clearListeners() {
        // Only forgets the targets; none of them receives onDestroy.
        listeners.clear();
    }

    @NonNull
    public List<Target<?>> getListeners() {
        // Returns a copy, so callers can iterate it while targets are added or removed.
        return Util.getSnapshot(listeners);
    }

    public void addListener(
            @NonNull Target<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(
            @NonNull Target<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Iterates a snapshot, so a target may add or remove itself during its callback without a
        // ConcurrentModificationException. onStart and onStop do the same.
        for (Target<?> lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
