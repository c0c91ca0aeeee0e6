/*
 * Exposes fetchMediaState, which ignores the supplier and media params and always returns null, so
 * callers must treat the media state as absent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.strategy;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.strategrycenter.IStrategyStateSupplier;
import com.ss.ttvideoengine.strategrycenter.StrategyMediaParam;

import java.util.Map;

public final class StrategyStateHelper {

    @Nullable
    public static Map fetchMediaState(IStrategyStateSupplier supplier, StrategyMediaParam params) {
        return null;
    }
}
