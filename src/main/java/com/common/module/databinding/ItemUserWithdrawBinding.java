/*
 * Declares the typed binding for the item_user_withdraw layout, which has no bindable variables
 * and exposes no views as fields. Its inflate methods hand the layout id to the data binding
 * library, using the default component when none is passed. They return a binding of this type
 * whose root is the inflated view.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class ItemUserWithdrawBinding extends ViewDataBinding {
  public ItemUserWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserWithdrawBinding>inflateInternal(inflater, R.layout.item_user_withdraw, root, attachToRoot, component);
  }
}
