/*
 * Declares the binding type for the item_theatre layout, holding its cover image, three text views
 * and two bindable values: a DJXDrama and a selected flag. Subclasses supply setDrama and
 * setSelected. Both inflate methods end in inflateInternal with R.layout.item_theatre, and the
 * short form uses the default component.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.hebcd.cdxt.R;

public abstract class ItemTheatreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView historyText;

    /**
     * Null until setDrama runs; with null, the implementation passes null to the cover loader and
     * the title and formats both count strings with 0.
     */
    @Bindable
    public DJXDrama mDrama;

    /**
     * Defaults to false, which hides historyText on the first binding pass.
     */
    @Bindable
    public boolean mSelected;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: title comes before history here, so
     * subclasses must pass the views in this order.
     */
    public ItemTheatreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverImage, TextView countText, TextView titleText, TextView historyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.countText = countText;
        this.titleText = titleText;
        this.historyText = historyText;
    }

    public abstract void setDrama(@Nullable DJXDrama drama);

    public abstract void setSelected(boolean selected);

    @NonNull
    public static ItemTheatreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTheatreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemTheatreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_theatre, root, attachToRoot, bindingComponent);
    }
}
