/*
 * Reports whether a remote action is set to show its icon, by direct delegation to the action.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.RemoteAction;

public final class RemoteActionIconReader {

    public static boolean shouldShowIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }
}
