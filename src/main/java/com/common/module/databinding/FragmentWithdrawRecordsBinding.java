/*
 * Exposes the back ImageView, the no-data TextView, the records RecyclerView and the
 * SmartRefreshLayout of the fragment_withdraw_records layout, and inflates that layout through
 * inflateInternal. The shorter inflate supplies DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hebcd.cdxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView records;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Views arrive as back, no data, records, refresh; the concrete class must match this order and
   * these types.
   */
  public FragmentWithdrawRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView noData,
      RecyclerView records,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.noData = noData;
    this.records = records;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated layout typed as this class, added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentWithdrawRecordsBinding>inflateInternal(inflater, R.layout.fragment_withdraw_records, root, attachToRoot, component);
  }
}
