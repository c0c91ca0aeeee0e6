/*
 * Gives typed access to the close text view and the RecyclerView of the dialog_mission layout, and
 * inflates it. Both static overloads delegate to ViewDataBinding.inflateInternal with that layout
 * id. It returns the layout's binding with the two fields set.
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

public abstract class DialogMissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView missionList;

  /**
   * The two parameters differ in type, so a swapped order would not compile.
   */
  public DialogMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      RecyclerView missionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.missionList = missionList;
  }

  /**
   * Supplies DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the returned binding's root is not added to root.
   */
  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMissionBinding>inflateInternal(inflater, R.layout.dialog_mission, root, attachToRoot, component);
  }
}
