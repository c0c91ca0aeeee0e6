/*
 * Named factory for ActionBase instances. Subclasses override createAction, and the base version
 * returns null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.h5.ActionBase;

public class HandlerFactory {

    private String name;

    public HandlerFactory(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public ActionBase createAction(Context context) {
        return null;
    }
}
