/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): what an app tells a native ad about its
 * own views (nothing that the stand-in reads).
 */
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
