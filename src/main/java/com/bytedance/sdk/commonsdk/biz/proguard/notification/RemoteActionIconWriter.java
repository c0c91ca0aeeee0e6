/*
 * Sets whether a remote action shows its icon, forwarding the flag unchanged; a null action throws
 * NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.app.RemoteAction;

public final class RemoteActionIconWriter {

    public static void setShouldShowIcon(RemoteAction remoteAction, boolean shouldShowIcon) {
        remoteAction.setShouldShowIcon(shouldShowIcon);
    }
}
