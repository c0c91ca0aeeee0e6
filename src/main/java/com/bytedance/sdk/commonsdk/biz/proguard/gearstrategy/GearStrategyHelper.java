/*
 * Static hooks around a video-engine gear change, each taking a strategy listener, the current
 * video model, a gear-parameter map and a cache result code.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gearstrategy;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.selector.strategy.IGearStrategyListener;

import java.util.Map;

public final class GearStrategyHelper {
    /**
     * Both notify methods return without using any of their arguments.
     */
    public static void notifyAfterGearChange(IGearStrategyListener callback,
                                             IVideoModel currentModel, Map gearParams, int cacheResult, Object myObject) {
    }

    public static void notifyBeforeGearChange(IGearStrategyListener callback,
                                              IVideoModel currentModel, Map gearParams, int cacheResult, Object myObject) {
    }

    @Nullable
    public static Map resolveGearMap(IGearStrategyListener callback,
                                     IVideoModel currentModel, Map gearParams, int cacheResult) {
        // Returns null for every input, so callers must handle a null map.
        return null;
    }
}
