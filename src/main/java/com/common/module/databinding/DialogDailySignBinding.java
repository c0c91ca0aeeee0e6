/*
 * Base binding for a dialog layout with three ImageViews, a close icon and a TextView, each stored
 * once as a final public field, plus static inflate helpers. The short inflate passes the default
 * DataBindingComponent to the longer one, which hands R.layout.dialog_daily_sign to
 * ViewDataBinding.inflateInternal.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogDailySignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dailySignImg;

  @NonNull
  public final ImageView dailySignReceive;

  @NonNull
  public final ImageView dailySignTitle;

  /**
   * Typed as AppCompatImageView rather than plain ImageView, so the cast in the implementation
   * must match.
   */
  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final TextView notReceive;

  public DialogDailySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dailySignImg, ImageView dailySignReceive, ImageView dailySignTitle,
      AppCompatImageView dialogClose, TextView notReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailySignImg = dailySignImg;
    this.dailySignReceive = dailySignReceive;
    this.dailySignTitle = dailySignTitle;
    this.dialogClose = dialogClose;
    this.notReceive = notReceive;
  }

  /**
   * Same as the four-argument form with the default component; root may be null when attachToRoot
   * is false.
   */
  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<DialogDailySignBinding>inflateInternal(inflater, R.layout.dialog_daily_sign, root, attachToRoot, component);
  }
}
