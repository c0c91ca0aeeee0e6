/*
 * Gives typed access to the two FrameLayouts and four TextViews of the dialog_get_red_packet
 * layout, and inflates that layout. Callers use one of the inflate overloads. Both reach
 * ViewDataBinding.inflateInternal, which creates the view tree and returns its binding with all
 * six fields filled.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogGetRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomNative;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView getRedPacketReceive;

  @NonNull
  public final TextView notReceiveText;

  @NonNull
  public final TextView receiveTimeText;

  @NonNull
  public final FrameLayout topBanner;

  /**
   * Four of the parameters are TextViews in a row, and two are FrameLayouts at the two ends. A
   * subclass that passes two same-typed views in the wrong order still compiles and binds the
   * wrong view, for example exchanging topBanner with bottomNative.
   */
  public DialogGetRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomNative,
      TextView closeButton,
      TextView getRedPacketReceive,
      TextView notReceiveText,
      TextView receiveTimeText,
      FrameLayout topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNative = bottomNative;
    this.closeButton = closeButton;
    this.getRedPacketReceive = getRedPacketReceive;
    this.notReceiveText = notReceiveText;
    this.receiveTimeText = receiveTimeText;
    this.topBanner = topBanner;
  }

  /**
   * Uses the default component from DataBindingUtil, then follows the same path as the
   * four-argument overload.
   */
  @NonNull
  public static DialogGetRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is nullable. With attachToRoot true and a non-null root, the inflated view becomes a
   * child of root.
   */
  @NonNull
  public static DialogGetRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGetRedPacketBinding>inflateInternal(inflater, R.layout.dialog_get_red_packet, root, attachToRoot, component);
  }
}
