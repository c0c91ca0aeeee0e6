/*
 * Declares the typed binding for the item_withdraw_record layout. It has one Record variable and
 * exposes four views as fields: the refuse-reason text, status text, title text and type icon. The
 * subclass maps those views and passes them to the constructor. setRecord stores the record and
 * schedules a rebind, and getRecord returns the stored value, which is null until a record is set.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.bean.Record;
import com.hebcd.cdxt.R;

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView refuseReasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView withdrawTypeIcon;

  @Bindable
  public Record mRecord;

  /**
   * Order matters here: the subclass passes mapped slots 6, 3, 5 and 4 in this parameter order, so
   * reordering the parameters would put the wrong view in each field.
   */
  public ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refuseReasonText,
      TextView statusText,
      TextView title,
      ImageView withdrawTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refuseReasonText = refuseReasonText;
    this.statusText = statusText;
    this.title = title;
    this.withdrawTypeIcon = withdrawTypeIcon;
  }

  public abstract void setRecord(@Nullable Record record);

  @Nullable
  public Record getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawRecordBinding>inflateInternal(inflater, R.layout.item_withdraw_record, root, attachToRoot, component);
  }
}
