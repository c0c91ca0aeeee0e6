/*
 * Gives typed access to the wheel view of the dialog_lucky_wheel layout and declares two bindable
 * click listeners, one for start and one for stop. Callers set the listeners through the abstract
 * setters, or through setVariable in the concrete class. The subclass applies them to views in the
 * layout on its next rebind. Inflation goes through ViewDataBinding.inflateInternal, as in the
 * other dialogs.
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

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.hebcd.cdxt.R;

public abstract class DialogLuckyWheelBinding extends ViewDataBinding {
  @NonNull
  public final WheelSurfView luckyWheelSurf;

  /**
   * Holds the last value given to setStartListener; a subclass reads it when it rebinds.
   */
  @Bindable
  public View.OnClickListener mStartListener;

  /**
   * Holds the last value given to setStopListener, read the same way on rebind.
   */
  @Bindable
  public View.OnClickListener mStopListener;

  public DialogLuckyWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelSurfView luckyWheelSurf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyWheelSurf = luckyWheelSurf;
  }

  /**
   * null is allowed, and clears the listener on the bound view at the next rebind.
   */
  public abstract void setStartListener(@Nullable View.OnClickListener startListener);

  public abstract void setStopListener(@Nullable View.OnClickListener stopListener);

  @NonNull
  public static DialogLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding with luckyWheelSurf set; both listeners are null until a setter runs.
    return ViewDataBinding.<DialogLuckyWheelBinding>inflateInternal(inflater, R.layout.dialog_lucky_wheel, root, attachToRoot, component);
  }
}
