/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): the material of a self-rendered native ad,
 * which the app's renderer reads. The stand-in's ads are all express ads
 * (NativeAd.isNativeExpress() is true), so the app never renders one.
 */
package com.anythink.nativead.api;

public class ATNativeMaterial {
    ATNativeMaterial() {
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }
}
