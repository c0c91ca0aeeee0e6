/*
 * Declares the typed binding for the item_user_center_title layout, whose one bindable variable is
 * a UserCenter.Title. The static inflate methods pass that layout id to the data binding library,
 * using its default component when none is given, and return a binding of this type. Callers then
 * call setTitle.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.bean.UserCenter;
import com.hebcd.cdxt.R;

public abstract class ItemUserCenterTitleBinding extends ViewDataBinding {
  @Bindable
  public UserCenter.Title mTitle;

  public ItemUserCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the header's data and schedules a rebind that refreshes its text.
   */
  public abstract void setTitle(@Nullable UserCenter.Title title);

  @NonNull
  public static ItemUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserCenterTitleBinding>inflateInternal(inflater, R.layout.item_user_center_title, root, attachToRoot, component);
  }
}
