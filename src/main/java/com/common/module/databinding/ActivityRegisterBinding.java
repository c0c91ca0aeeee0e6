/*
 * Abstract binding that holds thirteen views of one layout as final fields: five EditTexts, five
 * TextViews and three ImageViews. Fields and constructor parameters are sorted by name, not by
 * their place in the layout, and a subclass must pass the views in that order. Several parameters
 * share a type, so swapping two of them still compiles but binds the wrong view.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * getVerificationCode and getVerificationImg are view fields, not accessor methods.
   */
  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final ImageView getVerificationImg;

  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final ImageView registerAgreeProtocol;

  @NonNull
  public final TextView registerAgreement;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPhoneNum;

  @NonNull
  public final TextView registerPrivacy;

  @NonNull
  public final ImageView registerPwdShow;

  @NonNull
  public final TextView registerTxt;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final EditText verificationImg;

  /**
   * Runs the ViewDataBinding constructor first, then stores each view unchanged; since every field
   * is final, none can be replaced later.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getVerificationCode,
      ImageView getVerificationImg,
      EditText inviteCode,
      ImageView registerAgreeProtocol,
      TextView registerAgreement,
      TextView registerBtn,
      EditText registerPassword,
      EditText registerPhoneNum,
      TextView registerPrivacy,
      ImageView registerPwdShow,
      TextView registerTxt,
      EditText verificationCode,
      EditText verificationImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerificationCode = getVerificationCode;
    this.getVerificationImg = getVerificationImg;
    this.inviteCode = inviteCode;
    this.registerAgreeProtocol = registerAgreeProtocol;
    this.registerAgreement = registerAgreement;
    this.registerBtn = registerBtn;
    this.registerPassword = registerPassword;
    this.registerPhoneNum = registerPhoneNum;
    this.registerPrivacy = registerPrivacy;
    this.registerPwdShow = registerPwdShow;
    this.registerTxt = registerTxt;
    this.verificationCode = verificationCode;
    this.verificationImg = verificationImg;
  }
}
