/*
 * Reports whether a notification channel group is blocked, delegating directly to the group
 * object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannelGroup;

public final class ChannelGroupBlockedReader {

    public static boolean isBlocked(NotificationChannelGroup group) {
        return group.isBlocked();
    }
}
