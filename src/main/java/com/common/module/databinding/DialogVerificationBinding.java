/*
 * Exposes the code EditText, confirm TextView and image ImageView of the dialog_verification
 * layout and inflates that layout. The shorter inflate fills in DataBindingUtil's default
 * component, then both reach inflateInternal, which returns the binding typed as this class.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView verificationConfirm;

  @NonNull
  public final ImageView verificationImg;

  /**
   * The parameter order is code, confirm, image; subclasses must cast each slot to the matching
   * view type or the cast fails at construction.
   */
  public DialogVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText verificationCode,
      TextView verificationConfirm,
      ImageView verificationImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verificationCode = verificationCode;
    this.verificationConfirm = verificationConfirm;
    this.verificationImg = verificationImg;
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVerificationBinding>inflateInternal(inflater, R.layout.dialog_verification, root, attachToRoot, component);
  }
}
