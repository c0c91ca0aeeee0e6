/*
 * Returns the parent channel id of a notification channel by delegating directly to the channel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannel;

public final class ChannelParentReader {

    public static String getParentChannelId(NotificationChannel channel) {
        return channel.getParentChannelId();
    }
}
