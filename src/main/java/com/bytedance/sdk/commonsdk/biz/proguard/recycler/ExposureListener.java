/*
 * Receives the ActionTarget of a row whenever ItemAdapter reports that row as exposed or hidden.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

public interface ExposureListener {

    void onItemExposed(ActionTarget<View> actionTarget);

    void onItemHidden(ActionTarget<View> actionTarget);
}
