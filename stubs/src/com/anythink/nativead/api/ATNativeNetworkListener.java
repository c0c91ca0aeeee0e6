/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): native ad load callbacks.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoadFail(AdError error);

    void onNativeAdLoaded();
}
