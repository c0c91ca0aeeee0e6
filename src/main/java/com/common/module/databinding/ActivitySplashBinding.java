/*
 * Abstract binding that exposes one ConstraintLayout, splashAdCl, as a final field. The field is
 * stored after the ViewDataBinding constructor runs, and a subclass supplies the view.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout splashAdCl;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout splashAdCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdCl = splashAdCl;
  }
}
