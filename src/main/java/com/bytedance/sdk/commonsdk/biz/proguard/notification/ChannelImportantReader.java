/*
 * Reports whether a notification channel is flagged as an important conversation, delegating
 * straight to the channel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannel;

public final class ChannelImportantReader {

    public static boolean isImportantConversation(NotificationChannel channel) {
        return channel.isImportantConversation();
    }
}
