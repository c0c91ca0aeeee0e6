/*
 * Exposes the five views of the fragment_user_center layout: two FrameLayout banners, a no-data
 * TextView, a MaterialToolbar and a RecyclerView. It inflates that layout through inflateInternal,
 * with the shorter inflate supplying DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.hebcd.cdxt.R;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBanner;

  @NonNull
  public final TextView noData;

  @NonNull
  public final MaterialToolbar settingToolbar;

  @NonNull
  public final FrameLayout topBanner;

  @NonNull
  public final RecyclerView userInfoRv;

  /**
   * Parameters follow alphabetical field order (bottom banner, no data, toolbar, top banner,
   * list), not slot order; the concrete class must cast each slot to its matching type.
   */
  public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBanner,
      TextView noData,
      MaterialToolbar settingToolbar,
      FrameLayout topBanner,
      RecyclerView userInfoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.noData = noData;
    this.settingToolbar = settingToolbar;
    this.topBanner = topBanner;
    this.userInfoRv = userInfoRv;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }
}
