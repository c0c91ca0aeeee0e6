/*
 * Declares the binding type for the item_mission_type layout: it holds the layout's Button and a
 * bindable TaskOption, and leaves setTaskOption to a subclass. Both inflate methods end in
 * inflateInternal with that layout, and the three-argument form passes the default component.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.bean.TaskOption;
import com.hebcd.cdxt.R;

public abstract class ItemMissionTypeBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @Bindable
    public TaskOption mTaskOption;

    public ItemMissionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * The implementation in this package stores the option, marks it dirty and schedules a rebind
     * that hands it to the button's adapter; null is accepted.
     */
    public abstract void setTaskOption(@Nullable TaskOption taskOption);

    @NonNull
    public static ItemMissionTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so callers get whichever component
        // was set globally, or null if none was set.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMissionTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemMissionTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mission_type, root, attachToRoot, bindingComponent);
    }
}
