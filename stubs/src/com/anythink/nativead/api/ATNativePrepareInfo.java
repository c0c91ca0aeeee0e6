/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): what an app tells a native ad about its
 * own views (nothing that the stand-in reads).
 */
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareInfo {
    public void setClickViewList(List<View> views) {
    }
}
