/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): extra details of a closed splash (none
 * here).
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
