/*
 * Gives typed access to the image view and two text views of the dialog_delete_user layout, and
 * inflates that layout. Both static inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id. It builds the views and returns the binding for the layout, with its fields
 * already set.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogDeleteUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeProtocolImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView settingDeleteUserConfirm;

  /**
   * closeButton and settingDeleteUserConfirm are both TextViews, so a subclass that passes them in
   * the wrong order compiles and silently exchanges them.
   */
  public DialogDeleteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeProtocolImage,
      TextView closeButton,
      TextView settingDeleteUserConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeProtocolImage = agreeProtocolImage;
    this.closeButton = closeButton;
    this.settingDeleteUserConfirm = settingDeleteUserConfirm;
  }

  /**
   * Delegates to the four-argument overload with the process-wide default component from
   * DataBindingUtil.
   */
  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true and root is given, the inflated view is added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, R.layout.dialog_delete_user, root, attachToRoot, component);
  }
}
