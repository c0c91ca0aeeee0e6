/*
 * Adds a historic message to a messaging style and returns the style setter's result, letting
 * callers chain further style calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.Notification;

public final class MessagingStyleHistory {

    public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
