/*
 * Returns the conversation id stored on a notification channel, delegating directly; a null
 * channel throws NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannel;

public final class ChannelConversationReader {

    public static String getConversationId(NotificationChannel channel) {
        return channel.getConversationId();
    }
}
