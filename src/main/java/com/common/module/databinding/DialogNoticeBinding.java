/*
 * Binds the dialog_notice layout and keeps its ImageView and three TextViews (confirm button,
 * close control and time text) as final fields. The inflate overloads route through
 * inflateInternal, which builds the concrete binding, and that binding's constructor passes the
 * four views in this class's parameter order.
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

public abstract class DialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageClose;

  @NonNull
  public final TextView timeText;

  /**
   * Each view is stored once, and no field is reassigned later.
   */
  public DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      ImageView image,
      TextView imageClose,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.image = image;
    this.imageClose = imageClose;
    this.timeText = timeText;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root, as in LayoutInflater.inflate.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
  }
}
