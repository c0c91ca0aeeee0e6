/*
 * Holds typed references to the three views of the dialog_mission_type layout (a RecyclerView list
 * and two TextViews) and creates them by inflating that layout. Callers go through an inflate
 * overload, which hands off to inflateInternal; that call returns the matching concrete binding,
 * whose constructor fills these final fields once.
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

import com.hebcd.cdxt.R;

public abstract class DialogMissionTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView missionTips;

  @NonNull
  public final RecyclerView missionTypeList;

  /**
   * The three views arrive as arguments and are stored once, so each field refers to the same view
   * for as long as the binding lives.
   */
  public DialogMissionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm,
      TextView missionTips,
      RecyclerView missionTypeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.missionTips = missionTips;
    this.missionTypeList = missionTypeList;
  }

  /**
   * Delegates to the four-argument overload using DataBindingUtil's default component, so both
   * overloads inflate the same layout the same way.
   */
  @NonNull
  public static DialogMissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static DialogMissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMissionTypeBinding>inflateInternal(inflater, R.layout.dialog_mission_type, root, attachToRoot, component);
  }
}
