/*
 * Gives typed access to the views of the dialog_incorrect_answer layout: two FrameLayouts, a
 * Button and a TextView. The layout is inflated through either static overload. Both end in
 * ViewDataBinding.inflateInternal, which builds the view tree and returns its binding with these
 * fields set.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogIncorrectAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomNative;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView rightAnswerText;

  @NonNull
  public final FrameLayout topBanner;

  /**
   * bottomNative and topBanner are both FrameLayouts. A subclass that passes them in the wrong
   * order compiles and swaps the two fields.
   */
  public DialogIncorrectAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomNative,
      Button confirmButton,
      TextView rightAnswerText,
      FrameLayout topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNative = bottomNative;
    this.confirmButton = confirmButton;
    this.rightAnswerText = rightAnswerText;
    this.topBanner = topBanner;
  }

  /**
   * Adds the process-wide default component from DataBindingUtil and forwards to the four-argument
   * overload.
   */
  @NonNull
  public static DialogIncorrectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root may still be given; LayoutInflater then only uses it for
   * layout params.
   */
  @NonNull
  public static DialogIncorrectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIncorrectAnswerBinding>inflateInternal(inflater, R.layout.dialog_incorrect_answer, root, attachToRoot, component);
  }
}
