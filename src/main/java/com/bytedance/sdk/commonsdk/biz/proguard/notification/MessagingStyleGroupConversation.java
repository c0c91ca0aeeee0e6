/*
 * Sets the group-conversation flag on a messaging style and returns what the style's own setter
 * returns, so calls can be chained.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.Notification;

public final class MessagingStyleGroupConversation {

    public static Notification.MessagingStyle setGroupConversation(Notification.MessagingStyle messagingStyle, boolean isGroupConversation) {
        return messagingStyle.setGroupConversation(isGroupConversation);
    }
}
