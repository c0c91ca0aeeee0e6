/*
 * Stand-in for the settings listener interface of the TTVideoEngine SDK (the closed video-player
 * SDK of the drama service). Its only user here, proguard.de.SettingsListenerHelper, takes a
 * listener and calls none of its members, so none are declared.
 */
package com.ss.ttvideoengine.setting;

public interface ISettingsListener {
}
