/*
 * Binds the dialog_theatre_unlock_error layout, exposing its content TextView and carrying one
 * bindable variable, a click listener. The inflate overloads produce the concrete binding through
 * inflateInternal. Callers hand the listener to the layout through setOnClickListener, which
 * concrete subclasses supply, and read it back through getOnClickListener.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogTheatreUnlockErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * Holds the listener variable; it starts as null until a subclass's setOnClickListener stores
   * one.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public DialogTheatreUnlockErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  /**
   * Each concrete subclass defines how the listener is stored and applied to the layout.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever mOnClickListener currently holds, which is null if no listener has been
    // stored.
    return mOnClickListener;
  }

  @NonNull
  public static DialogTheatreUnlockErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTheatreUnlockErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTheatreUnlockErrorBinding>inflateInternal(inflater, R.layout.dialog_theatre_unlock_error, root, attachToRoot, component);
  }
}
