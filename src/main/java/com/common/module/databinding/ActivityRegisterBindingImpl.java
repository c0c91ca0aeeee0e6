/*
 * Concrete binding for a NestedScrollView layout with thirteen id-mapped views. mapBindings fills
 * a fourteen-slot array, and the second constructor casts each slot to its view type and passes it
 * on. The object's only state is one dirty flag: construction and invalidateAll set it and request
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each id gets a slot from 1 to 13; slot 0 holds the NestedScrollView root, so the array
        // has 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_txt, 1);
        sViewsWithIds.put(R.id.register_phone_num, 2);
        sViewsWithIds.put(R.id.verification_img, 3);
        sViewsWithIds.put(R.id.get_verification_img, 4);
        sViewsWithIds.put(R.id.verification_code, 5);
        sViewsWithIds.put(R.id.get_verification_code, 6);
        sViewsWithIds.put(R.id.register_password, 7);
        sViewsWithIds.put(R.id.register_pwd_show, 8);
        sViewsWithIds.put(R.id.invite_code, 9);
        sViewsWithIds.put(R.id.register_btn, 10);
        sViewsWithIds.put(R.id.register_agree_protocol, 11);
        sViewsWithIds.put(R.id.register_agreement, 12);
        sViewsWithIds.put(R.id.register_privacy, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass's name-sorted parameter order. For example,
        // register_btn sits in slot 10, so bindings[10] is cast to TextView and becomes
        // registerBtn. The first argument, getVerificationCode, comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, because setVariable and onFieldChange never mark
                // anything dirty.
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so executing only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyBits = 0;
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
}
