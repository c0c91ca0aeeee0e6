/*
 * Provides two static notification hooks whose bodies are empty. Event and status calls accept a
 * listener, ids, codes and payloads, then discard them without any effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.strategy;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.strategrycenter.IStrategyEventListener;

import org.json.JSONObject;

public final class StrategyEventHelper {

    public static void notifyEvent(IStrategyEventListener listener, String technicalId, @Nullable String eventName, @Nullable JSONObject eventInfo) {
    }

    public static void notifyStatus(IStrategyEventListener listener, @Nullable String technicalId, int statusType, int eventCode, @Nullable String eventInfo) {
    }
}
