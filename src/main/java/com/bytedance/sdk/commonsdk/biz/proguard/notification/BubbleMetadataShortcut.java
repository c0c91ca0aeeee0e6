/*
 * Passes through the shortcut id of a notification's bubble metadata; a null argument throws
 * NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.Notification;

public final class BubbleMetadataShortcut {

    public static String getShortcutId(Notification.BubbleMetadata bubbleMetadata) {
        return bubbleMetadata.getShortcutId();
    }
}
