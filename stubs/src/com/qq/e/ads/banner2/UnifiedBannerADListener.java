/*
 * Stand-in for the GDT ad SDK (com.qq.e): banner callbacks.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClosed();

    void onADClicked();

    void onADExposure();

    void onADLeftApplication();

    void onNoAD(AdError error);

    void onADReceive();
}
