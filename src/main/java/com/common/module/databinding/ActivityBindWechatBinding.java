/*
 * Holds the bind screen's three view references (logo image, toolbar and wechatLogin layout) as
 * final fields, supplied once by the subclass.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityBindWechatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout wechatLogin;

    /**
     * Each argument goes to the field at the same position, so the subclass must pass views in
     * this order.
     */
    public ActivityBindWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView logo, MaterialToolbar toolbar, LinearLayout wechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.toolbar = toolbar;
        this.wechatLogin = wechatLogin;
    }
}
