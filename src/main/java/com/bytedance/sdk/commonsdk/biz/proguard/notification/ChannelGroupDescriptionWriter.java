/*
 * Sets a notification channel group's description, forwarding the given text unchanged; a null
 * group throws NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannelGroup;

public final class ChannelGroupDescriptionWriter {

    public static void setDescription(NotificationChannelGroup group, String description) {
        group.setDescription(description);
    }
}
