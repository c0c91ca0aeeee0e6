/*
 * Declares the typed binding for the item_withdraw_amount layout, which has one CoinItem variable
 * and exposes its inner LinearLayout as the public button field. The inflate methods pass the
 * layout id to the data binding library, with the default component when none is given, and return
 * a binding of this type.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.bean.CoinItem;
import com.hebcd.cdxt.R;

public abstract class ItemWithdrawAmountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button;

  @Bindable
  public CoinItem mItem;

  public ItemWithdrawAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies this view from slot 1 of its mapped view array and later toggles its
    // selected state from the item.
    this.button = button;
  }

  public abstract void setItem(@Nullable CoinItem item);

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawAmountBinding>inflateInternal(inflater, R.layout.item_withdraw_amount, root, attachToRoot, component);
  }
}
