/*
 * Declares the gold coin transfer screen's views as final fields, plus one bindable property,
 * goldValue. The subclass supplies goldValue's setter, so that a change to it can refresh the
 * layout.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityGoldCoinTransferBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinValueHint;
    @NonNull
    public final EditText coinsEt;
    @NonNull
    public final TextView currentGoldText;
    @NonNull
    public final ImageView currentGoldIcon;
    @NonNull
    public final Button resetBtn;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final EditText userIdEt;
    @NonNull
    public final TextView userIdHint;
    /**
     * Public and non-final so the subclass setter can update it before scheduling a rebind.
     * Assigning the field directly skips that rebind.
     */
    @Bindable
    public String goldValue;

    /**
     * Two EditText, two Button and three TextView parameters share types, so mixing up their order
     * compiles but wires the wrong views. The subclass's super call must list views in exactly
     * this order.
     */
    public ActivityGoldCoinTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView coinValueHint, EditText coinsEt, TextView currentGoldText,
                                           ImageView currentGoldIcon, Button resetBtn, Button submitBtn,
                                           MaterialToolbar toolbar, EditText userIdEt, TextView userIdHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinValueHint = coinValueHint;
        this.coinsEt = coinsEt;
        this.currentGoldText = currentGoldText;
        this.currentGoldIcon = currentGoldIcon;
        this.resetBtn = resetBtn;
        this.submitBtn = submitBtn;
        this.toolbar = toolbar;
        this.userIdEt = userIdEt;
        this.userIdHint = userIdHint;
    }

    public abstract void setGoldValue(@Nullable String goldValue);
}
