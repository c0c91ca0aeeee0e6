/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): the material of a self-rendered native ad,
 * which the app only hands on to its renderer. The stand-in's ads are all express ads
 * (NativeAd.isNativeExpress() is true), so the app never renders one.
 */
package com.anythink.nativead.api;

public class ATNativeMaterial {
    ATNativeMaterial() {
    }
}
