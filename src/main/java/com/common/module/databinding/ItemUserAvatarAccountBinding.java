/*
 * Declares the binding type for item_user_avatar_account: an ImageFilterView for the avatar, a
 * TextView for the account and a bindable UserCenter.UserAvatarAndAccount that supplies both. The
 * concrete subclass implements setUserAvatarAndAccount. The inflate methods build the layout
 * through inflateInternal, and the short one uses the default component.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.bean.UserCenter;
import com.hebcd.cdxt.R;

public abstract class ItemUserAvatarAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView avatarImage;

    @NonNull
    public final TextView accountText;

    /**
     * Null until the setter runs; a null value binds null to both the avatar loader and the
     * account text.
     */
    @Bindable
    public UserCenter.UserAvatarAndAccount mUserAvatarAndAccount;

    /**
     * The two view arguments are kept as given; the subclass passes slot 1 as the avatar and slot
     * 2 as the account.
     */
    public ItemUserAvatarAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageFilterView avatarImage, TextView accountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.accountText = accountText;
    }

    public abstract void setUserAvatarAndAccount(@Nullable UserCenter.UserAvatarAndAccount userAvatarAndAccount);

    @NonNull
    public static ItemUserAvatarAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component from DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserAvatarAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemUserAvatarAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_avatar_account, root, attachToRoot, bindingComponent);
    }
}
