/*
 * Base binding for a layout that exposes no child views. It only passes construction on to
 * ViewDataBinding.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardAcceptBinding extends ViewDataBinding {
  public DialogRewardAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
