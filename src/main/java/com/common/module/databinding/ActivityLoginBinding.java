/*
 * Declares the login screen's view references as public final fields. They cover the phone,
 * password and verification inputs, the login button and other layouts, the agreement and privacy
 * texts, and the controls for switching login type. The subclass supplies every reference once
 * through the constructor, and the class itself has no behaviour.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final LinearLayout anotherLoginLayout;
    @NonNull
    public final LinearLayout changeLoginTypeLayout;
    @NonNull
    public final LinearLayout freeLoginLayout;
    @NonNull
    public final LinearLayout freeLoginBtnLayout;
    @NonNull
    public final ImageView getVerificationImg;
    @NonNull
    public final ImageView loginAgreeProtocolImg;
    @NonNull
    public final TextView loginAgreementText;
    /**
     * This is a LinearLayout, not a Button; the subclass fills it from the slot mapped to
     * R.id.login_btn.
     */
    @NonNull
    public final LinearLayout loginBtnLayout;
    @NonNull
    public final ConstraintLayout loginCl;
    /**
     * loginPassword and loginPhoneNum are both EditText fields, taken by the subclass from slots 4
     * and 3 respectively.
     */
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final EditText loginPhoneNum;
    @NonNull
    public final TextView loginPrivacyText;
    @NonNull
    public final ImageView loginPwdShowImg;
    @NonNull
    public final TextView loginToRegisterText;
    @NonNull
    public final ImageView loginTypeLogo;
    @NonNull
    public final TextView loginTypeName;
    @NonNull
    public final TextView noAccountText;
    @NonNull
    public final LinearLayout noAccountLayout;
    @NonNull
    public final LinearLayout normalLoginLayout;
    @NonNull
    public final LinearLayout privacyLayout;
    /**
     * Although named verificationEdit, this is the EditText the subclass takes from slot 6, the
     * slot of R.id.verification_img. It is not the ImageView mapped from
     * R.id.get_verification_img.
     */
    @NonNull
    public final EditText verificationEdit;
    @NonNull
    public final LinearLayout wechatLoginLayout;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView agreeText, LinearLayout anotherLoginLayout,
                                LinearLayout changeLoginTypeLayout, LinearLayout freeLoginLayout,
                                LinearLayout freeLoginBtnLayout, ImageView getVerificationImg,
                                ImageView loginAgreeProtocolImg, TextView loginAgreementText,
                                LinearLayout loginBtnLayout, ConstraintLayout loginCl, EditText loginPassword,
                                EditText loginPhoneNum, TextView loginPrivacyText, ImageView loginPwdShowImg,
                                TextView loginToRegisterText, ImageView loginTypeLogo, TextView loginTypeName,
                                TextView noAccountText, LinearLayout noAccountLayout,
                                LinearLayout normalLoginLayout, LinearLayout privacyLayout,
                                EditText verificationEdit, LinearLayout wechatLoginLayout) {
        // _localFieldCount goes to ViewDataBinding, and the subclass passes 0 because the layout
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeText = agreeText;
        this.anotherLoginLayout = anotherLoginLayout;
        this.changeLoginTypeLayout = changeLoginTypeLayout;
        this.freeLoginLayout = freeLoginLayout;
        this.freeLoginBtnLayout = freeLoginBtnLayout;
        this.getVerificationImg = getVerificationImg;
        this.loginAgreeProtocolImg = loginAgreeProtocolImg;
        this.loginAgreementText = loginAgreementText;
        this.loginBtnLayout = loginBtnLayout;
        this.loginCl = loginCl;
        this.loginPassword = loginPassword;
        this.loginPhoneNum = loginPhoneNum;
        this.loginPrivacyText = loginPrivacyText;
        this.loginPwdShowImg = loginPwdShowImg;
        this.loginToRegisterText = loginToRegisterText;
        this.loginTypeLogo = loginTypeLogo;
        this.loginTypeName = loginTypeName;
        this.noAccountText = noAccountText;
        this.noAccountLayout = noAccountLayout;
        this.normalLoginLayout = normalLoginLayout;
        this.privacyLayout = privacyLayout;
        this.verificationEdit = verificationEdit;
        this.wechatLoginLayout = wechatLoginLayout;
    }
}
