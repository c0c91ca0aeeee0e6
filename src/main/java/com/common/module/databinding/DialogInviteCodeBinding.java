/*
 * Gives typed access to the input field and confirm text view of the dialog_invite_code layout,
 * and inflates it. Both inflate overloads reach ViewDataBinding.inflateInternal with that layout
 * id. It returns the layout's binding with the two fields set.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteCodeConfirm;

  @NonNull
  public final EditText inviteCodeInput;

  /**
   * The two views have different types, so passing them in the wrong order fails to compile rather
   * than silently swapping them.
   */
  public DialogInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteCodeConfirm,
      EditText inviteCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCodeConfirm = inviteCodeConfirm;
    this.inviteCodeInput = inviteCodeInput;
  }

  /**
   * Fills in DataBindingUtil's default component before delegating.
   */
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true with a non-null root adds the inflated dialog view to root.
   */
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, root, attachToRoot, component);
  }
}
