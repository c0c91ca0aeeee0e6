/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the watcher of an AppLog instance's device id, one per app id. No device-id
 * service answers here: a listener is told at once that no id came.
 */
package com.bytedance.sdk.commonsdk.api.utils;

import com.bytedance.applog.IAppLogInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLogDidUtils {
    private static final Map<String, AppLogDidUtils> INSTANCES = new ConcurrentHashMap<>();

    // whether the device-id answer has come
    public volatile boolean hasCallbackResult;

    public interface Callback {
        void onDidResult(boolean success);
    }

    private AppLogDidUtils() {
    }

    // null for a null app id
    public static AppLogDidUtils getInstance(String appId) {
        return appId == null ? null : INSTANCES.computeIfAbsent(appId, id -> new AppLogDidUtils());
    }

    public void setDidListener(IAppLogInstance instance, Callback callback) {
        hasCallbackResult = true;
        callback.onDidResult(false);
    }
}
