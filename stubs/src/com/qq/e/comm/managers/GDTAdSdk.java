/*
 * Stand-in for the GDT ad SDK (com.qq.e): its entry point. init keeps nothing. Ad behaviour: see
 * standin.ads.StandInAds.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
