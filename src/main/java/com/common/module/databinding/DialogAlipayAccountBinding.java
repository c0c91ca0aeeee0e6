/*
 * Base binding for a dialog layout with two EditTexts, their row layouts, a logo and a confirm
 * row, plus static inflate helpers. The three-argument inflate passes the default component to the
 * four-argument one. That method inflates R.layout.dialog_alipay_account through
 * ViewDataBinding.inflateInternal and returns the binding typed as this class.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogAlipayAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout userinfoConfirm;

  /**
   * Views arrive already found and cast; the constructor only stores them.
   */
  public DialogAlipayAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, LinearLayout accountLl, ImageView logo, EditText name,
      LinearLayout nameLl, LinearLayout userinfoConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLl = accountLl;
    this.logo = logo;
    this.name = name;
    this.nameLl = nameLl;
    this.userinfoConfirm = userinfoConfirm;
  }

  /**
   * Entry point for callers. attachToRoot has its usual LayoutInflater meaning, and root may be
   * null when the view is not attached.
   */
  @NonNull
  public static DialogAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id chooses which views are inflated
    // and bound.
    return ViewDataBinding.<DialogAlipayAccountBinding>inflateInternal(inflater, R.layout.dialog_alipay_account, root, attachToRoot, component);
  }
}
