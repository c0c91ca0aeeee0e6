/*
 * Exposes the four TextViews of the dialog_money_bag layout (close button, receive action,
 * not-received text and receive time) as final fields, and inflates that layout into a binding.
 * Both inflate overloads pass through inflateInternal. That call returns the concrete subclass,
 * whose constructor supplies the four views in this class's parameter order.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogMoneyBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView moneyBagReceive;

  @NonNull
  public final TextView notReceiveText;

  @NonNull
  public final TextView receiveTimeText;

  /**
   * Each view argument is stored once, and the fields never change after construction.
   */
  public DialogMoneyBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      TextView moneyBagReceive,
      TextView notReceiveText,
      TextView receiveTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.moneyBagReceive = moneyBagReceive;
    this.notReceiveText = notReceiveText;
    this.receiveTimeText = receiveTimeText;
  }

  /**
   * Falls back to DataBindingUtil's default component, then follows the same path as the
   * four-argument overload.
   */
  @NonNull
  public static DialogMoneyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root, as LayoutInflater.inflate does.
   */
  @NonNull
  public static DialogMoneyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoneyBagBinding>inflateInternal(inflater, R.layout.dialog_money_bag, root, attachToRoot, component);
  }
}
