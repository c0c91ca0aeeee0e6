/*
 * Stand-in for the AppLog SDK (com.bytedance.applog, ByteDance's closed analytics and device-id
 * SDK, cannot be had here): types that
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/applog/AppLogManager.java (reached by no
 * job of the app) references; the default instance and new instances. An instance keeps the app id
 * it was started with and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static final IAppLogInstance DEFAULT = newInstance();

    private AppLog() {
    }

    // the default instance's app id, "" until it is started
    public static String getAppId() {
        return DEFAULT.getAppId();
    }

    public static IAppLogInstance getInstance() {
        return DEFAULT;
    }

    public static IAppLogInstance newInstance() {
        return new IAppLogInstance() {
            private String appId = "";

            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public void init(Context context, InitConfig config) {
                appId = config.getAppId();
            }
        };
    }
}
