/*
 * Binds the login layout, whose root is a NestedScrollView. viewIdMap assigns slots 1 to 23 to
 * view ids, and mapBindings fills a 24-entry array from the root. The constructor casts the slots
 * into the parent's fields and keeps slot 0 as the scroll view. With no variables or observable
 * fields, the pendingFlags methods only track that a rebind was requested.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hebcd.cdxt.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Taken from slot 0 of the bindings array; the layout root must be a NestedScrollView or the
     * cast at construction throws.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    public long pendingFlags = -1L;

    static {
        // Slot numbers follow the ids' order here, but the constructor reads them in the parent's
        // parameter order. Adding a view therefore needs a new entry, a larger count and a new
        // argument in the matching position.
        viewIdMap.put(R.id.login_cl, 1);

        viewIdMap.put(R.id.normal_login, 2);
        viewIdMap.put(R.id.login_phone_num, 3);
        viewIdMap.put(R.id.login_password, 4);
        viewIdMap.put(R.id.login_pwd_show, 5);
        viewIdMap.put(R.id.verification_img, 6);
        viewIdMap.put(R.id.get_verification_img, 7);
        viewIdMap.put(R.id.login_btn, 8);
        viewIdMap.put(R.id.no_account_ll, 9);
        viewIdMap.put(R.id.no_account, 10);
        viewIdMap.put(R.id.login_to_register, 11);
        viewIdMap.put(R.id.another_login, 12);
        viewIdMap.put(R.id.wechat_login, 13);
        viewIdMap.put(R.id.free_login, 14);
        viewIdMap.put(R.id.free_login_btn, 15);
        viewIdMap.put(R.id.privacy_ll, 16);
        viewIdMap.put(R.id.login_agree_protocol, 17);
        viewIdMap.put(R.id.agree, 18);
        viewIdMap.put(R.id.login_agreement, 19);
        viewIdMap.put(R.id.login_privacy, 20);
        viewIdMap.put(R.id.change_login_type, 21);
        viewIdMap.put(R.id.login_type_logo, 22);
        viewIdMap.put(R.id.login_type_name, 23);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 24 is one more than the highest slot, 23; a new slot 24 needs this count raised to 25.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 24, includedLayouts, viewIdMap));
    }

    public ActivityLoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Names and ids differ in places: slot 6 (R.id.verification_img) becomes verificationEdit,
        // slot 8 (R.id.login_btn) becomes loginBtnLayout, and slot 18 (R.id.agree) becomes
        // agreeText.
        super(_bindingComponent, _root, 0, (TextView) _bindings[18], (LinearLayout) _bindings[12],
                (LinearLayout) _bindings[21], (LinearLayout) _bindings[14], (LinearLayout) _bindings[15],
                (ImageView) _bindings[7], (ImageView) _bindings[17], (TextView) _bindings[19],
                (LinearLayout) _bindings[8], (ConstraintLayout) _bindings[1], (EditText) _bindings[4],
                (EditText) _bindings[3], (TextView) _bindings[20], (ImageView) _bindings[5],
                (TextView) _bindings[11], (ImageView) _bindings[22], (TextView) _bindings[23],
                (TextView) _bindings[10], (LinearLayout) _bindings[9], (LinearLayout) _bindings[2],
                (LinearLayout) _bindings[16], (EditText) _bindings[6], (LinearLayout) _bindings[13]);
        this.rootScrollView = (NestedScrollView) _bindings[0];
        this.rootScrollView.setTag((Object) null);
        this.setRootTag(_root);
        // Called last, after every field is assigned, so the requested rebind runs on a fully
        // built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = (long) 0;
        }
    }
}
