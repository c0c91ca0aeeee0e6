/*
 * Binds the dialog_reward_accept_new layout and keeps six views as final fields: three
 * FrameLayouts (top banner, centre area, bottom native container) and three TextViews (receive
 * time, doubling action and receive action). The inflate overloads create the concrete binding via
 * inflateInternal, and that binding's constructor supplies the six views in this class's parameter
 * order. Fields are assigned once and never change.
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

public abstract class DialogRewardAcceptNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomNative;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final FrameLayout rewardAcceptCenter;

  @NonNull
  public final TextView rewardAcceptDoubling;

  @NonNull
  public final TextView rewardAcceptReceive;

  @NonNull
  public final FrameLayout topBanner;

  /**
   * The parameters run in alphabetical order of field name, which differs from the layout's slot
   * order used by the subclass.
   */
  public DialogRewardAcceptNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomNative,
      TextView receiveTime,
      FrameLayout rewardAcceptCenter,
      TextView rewardAcceptDoubling,
      TextView rewardAcceptReceive,
      FrameLayout topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNative = bottomNative;
    this.receiveTime = receiveTime;
    this.rewardAcceptCenter = rewardAcceptCenter;
    this.rewardAcceptDoubling = rewardAcceptDoubling;
    this.rewardAcceptReceive = rewardAcceptReceive;
    this.topBanner = topBanner;
  }

  /**
   * Supplies DataBindingUtil's default component, then shares the four-argument path.
   */
  @NonNull
  public static DialogRewardAcceptNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates dialog_reward_accept_new and returns the binding typed as this class;
   * with attachToRoot true the view is also added to root.
   */
  @NonNull
  public static DialogRewardAcceptNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardAcceptNewBinding>inflateInternal(inflater, R.layout.dialog_reward_accept_new, root, attachToRoot, component);
  }
}
