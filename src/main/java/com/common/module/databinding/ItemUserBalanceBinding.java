/*
 * Declares the binding type for item_user_balance: a background ImageView, count and type
 * TextViews, and a bindable UserCenter.UserBalance that feeds all three. The subclass supplies
 * setUserBalance. Inflating goes through inflateInternal with R.layout.item_user_balance, and the
 * short overload uses the default component.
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

import com.common.module.logic.bean.UserCenter;
import com.hebcd.cdxt.R;

public abstract class ItemUserBalanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView typeText;

    /**
     * Null until setUserBalance runs; a null balance then binds resource id 0 to the background
     * and null to both texts.
     */
    @Bindable
    public UserCenter.UserBalance mUserBalance;

    /**
     * The view arguments arrive as count, background, type; the subclass maps them from slots 2, 1
     * and 3.
     */
    public ItemUserBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView countText, ImageView bgImage, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.bgImage = bgImage;
        this.typeText = typeText;
    }

    public abstract void setUserBalance(@Nullable UserCenter.UserBalance userBalance);

    @NonNull
    public static ItemUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overload fills in the global default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemUserBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_balance, root, attachToRoot, bindingComponent);
    }
}
