/*
 * Reports whether a notification channel allows bubbles by delegating directly to the channel
 * object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.NotificationChannel;

public final class ChannelBubbleReader {

    public static boolean canBubble(NotificationChannel channel) {
        return channel.canBubble();
    }
}
