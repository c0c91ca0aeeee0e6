/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): its entry point. The settings and init
 * keep nothing. Ad behaviour: see standin.ads.StandInAds.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
