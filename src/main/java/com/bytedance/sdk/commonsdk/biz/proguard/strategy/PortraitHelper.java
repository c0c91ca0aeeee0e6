/*
 * Offers two no-op hooks. fetchPortrait ignores the supplier and params and always returns null,
 * so callers must handle a null map, while reportPortrait discards its arguments.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.strategrycenter.IPortraitService;

import java.util.List;
import java.util.Map;

public final class PortraitHelper {

    @Nullable
    public static Map fetchPortrait(IPortraitService supplier, @NonNull Map params) {
        return null;
    }

    public static void reportPortrait(IPortraitService supplier, @NonNull Map params, @NonNull List upload) {
    }
}
