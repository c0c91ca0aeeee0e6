/*
 * Base binding for a screen with tabs, a list and several image and text views. The constructor
 * stores eleven views in final public fields, among them a TabLayout with a TabItem, a
 * RecyclerView, three ImageViews, two TextViews and three LinearLayouts.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabItem coinTab;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final ImageView submitButton;

  /**
   * Declared fifth here but passed tenth to the constructor, after withdrawList. Callers must
   * follow the parameter order, not the field order.
   */
  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView userAvailableMoney;

  @NonNull
  public final LinearLayout centerTipsLayout;

  @NonNull
  public final LinearLayout centerTitleLayout;

  @NonNull
  public final TextView recordsText;

  @NonNull
  public final RecyclerView withdrawList;

  @NonNull
  public final TabLayout withdrawTypeTabs;

  /**
   * Each argument must be the view its parameter names. Many parameters share a type, so a wrong
   * order still compiles but mixes up fields; swapping centerTipsLayout and centerTitleLayout is
   * one example.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TabItem coinTab, ImageView moneyIcon, ImageView submitButton,
      TextView userAvailableMoney, LinearLayout centerTipsLayout,
      LinearLayout centerTitleLayout, TextView recordsText, RecyclerView withdrawList,
      LinearLayout tipsLayout, TabLayout withdrawTypeTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coinTab = coinTab;
    this.moneyIcon = moneyIcon;
    this.submitButton = submitButton;
    this.userAvailableMoney = userAvailableMoney;
    this.centerTipsLayout = centerTipsLayout;
    this.centerTitleLayout = centerTitleLayout;
    this.recordsText = recordsText;
    this.withdrawList = withdrawList;
    this.tipsLayout = tipsLayout;
    this.withdrawTypeTabs = withdrawTypeTabs;
  }
}
