/*
 * Holds one static method that takes a settings listener and an int and acts on neither.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.de;

import com.ss.ttvideoengine.setting.ISettingsListener;

public final class SettingsListenerHelper {
    public static void registerSettingsListener(ISettingsListener iSettingsListener, int i) {
    }
}
