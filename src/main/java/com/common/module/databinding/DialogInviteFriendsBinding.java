/*
 * Gives typed access to the five views of the dialog_invite_friends layout: two text views, a QR
 * image, an inner LinearLayout and a hint text. It also inflates that layout. Both overloads end
 * in ViewDataBinding.inflateInternal, which creates the views and returns the layout's binding
 * with these fields set.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public abstract class DialogInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView saveQrHint;

  /**
   * dialogClose, inviteCodeText and saveQrHint are all TextViews. A subclass that passes any two
   * of them in the wrong order compiles and binds each field to the wrong view.
   */
  public DialogInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogClose,
      TextView inviteCodeText,
      ImageView qrImage,
      LinearLayout rootLayout,
      TextView saveQrHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.inviteCodeText = inviteCodeText;
    this.qrImage = qrImage;
    this.rootLayout = rootLayout;
    this.saveQrHint = saveQrHint;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument overload.
   */
  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is nullable, and is only attached to when attachToRoot is true.
   */
  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteFriendsBinding>inflateInternal(inflater, R.layout.dialog_invite_friends, root, attachToRoot, component);
  }
}
