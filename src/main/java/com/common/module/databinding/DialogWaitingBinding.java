/*
 * Exposes the close TextView of the dialog_waiting layout and inflates that layout, with the
 * shorter inflate passing DataBindingUtil's default component to the longer one.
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

public abstract class DialogWaitingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogClose;

  /**
   * The single view after the field count is the close TextView; the concrete class casts slot 1
   * to it.
   */
  public DialogWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_waiting with the given parent and attach flag and returns it
    // typed as this class.
    return ViewDataBinding.<DialogWaitingBinding>inflateInternal(inflater, R.layout.dialog_waiting, root, attachToRoot, component);
  }
}
