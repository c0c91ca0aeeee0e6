/*
 * Stand-in for the AppLog SDK (com.bytedance.applog, ByteDance's closed analytics and device-id
 * SDK, cannot be had here): types that
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/applog/AppLogManager.java (reached by no
 * job of the app) references; an AppLog instance.
 */
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {
    // "" until the instance is started
    String getAppId();

    void init(Context context, InitConfig config);
}
