/*
 * Exposes the empty-state TextView, the SwipeRefreshLayout and the RecyclerView of the
 * fragment_theatre_list layout, and inflates that layout through inflateInternal. The shorter
 * inflate supplies DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hebcd.cdxt.R;

public abstract class FragmentTheatreListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView theatre;

  /**
   * Views come in the order empty view, swipe refresh, list; the concrete class must pass them in
   * this order with matching types.
   */
  public FragmentTheatreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView,
      SwipeRefreshLayout swipeRefresh,
      RecyclerView theatre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.swipeRefresh = swipeRefresh;
    this.theatre = theatre;
  }

  @NonNull
  public static FragmentTheatreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheatreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated layout typed as this class; root and attachToRoot decide the parent and
    // whether the view is added to it.
    return ViewDataBinding.<FragmentTheatreListBinding>inflateInternal(inflater, R.layout.fragment_theatre_list, root, attachToRoot, component);
  }
}
