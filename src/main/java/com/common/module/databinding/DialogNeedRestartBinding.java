/*
 * Binds the dialog_need_restart layout and exposes its single LinearLayout as killItselfLayout.
 * The inflate overloads create the concrete binding through inflateInternal, and that binding's
 * constructor supplies the layout view.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogNeedRestartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout killItselfLayout;

  /**
   * The LinearLayout is stored once and stays fixed for the binding's lifetime.
   */
  public DialogNeedRestartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout killItselfLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.killItselfLayout = killItselfLayout;
  }

  /**
   * Uses DataBindingUtil's default component, so it behaves like the four-argument overload.
   */
  @NonNull
  public static DialogNeedRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns the binding cast to this type.
   */
  @NonNull
  public static DialogNeedRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNeedRestartBinding>inflateInternal(inflater, R.layout.dialog_need_restart, root, attachToRoot, component);
  }
}
