/*
 * Binds the dialog_theatre_unlock layout and exposes its close TextView, confirm LinearLayout and
 * unlock-type tips TextView as final fields. The inflate overloads route through inflateInternal,
 * which returns the concrete binding; that binding's constructor passes the three views in this
 * class's parameter order.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogTheatreUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView unlockTypeTips;

  /**
   * Each view is stored once and stays fixed for the binding's lifetime.
   */
  public DialogTheatreUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      LinearLayout confirmLayout,
      TextView unlockTypeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmLayout = confirmLayout;
    this.unlockTypeTips = unlockTypeTips;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
   */
  @NonNull
  public static DialogTheatreUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root, as LayoutInflater.inflate does.
   */
  @NonNull
  public static DialogTheatreUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTheatreUnlockBinding>inflateInternal(inflater, R.layout.dialog_theatre_unlock, root, attachToRoot, component);
  }
}
