/*
 * Returns a notification channel group's description by direct delegation; a null group throws
 * NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannelGroup;

public final class ChannelGroupDescriptionReader {

    public static String getDescription(NotificationChannelGroup group) {
        return group.getDescription();
    }
}
