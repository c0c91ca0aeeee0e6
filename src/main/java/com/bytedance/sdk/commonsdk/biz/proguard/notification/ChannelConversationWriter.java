/*
 * Marks a notification channel as a conversation under a parent channel id, passing both ids
 * straight to the channel unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannel;

public final class ChannelConversationWriter {

    public static void setConversationId(NotificationChannel channel, String parentChannelId, String conversationId) {
        channel.setConversationId(parentChannelId, conversationId);
    }
}
