/*
 * Maps five ids of the dialog layout to slots 1 to 5 and lets mapBindings fill a six-slot array.
 * It passes the cast slots to the base constructor and keeps slot 0 as the ConstraintLayout root.
 * The only runtime state is the dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class DialogDailySignBindingImpl extends DialogDailySignBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dialog_close gets slot 1, which is cast to AppCompatImageView for dialogClose.
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.daily_sign_title, 2);
        sViewsWithIds.put(R.id.daily_sign_img, 3);
        sViewsWithIds.put(R.id.daily_sign_receive, 4);
        sViewsWithIds.put(R.id.not_receive, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogDailySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    public DialogDailySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 2, 1 and 5 fill dailySignImg, dailySignReceive, dailySignTitle, dialogClose
        // and notReceive, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this call dirtyBits is 1 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flag to 0 ends the pending state seen by hasPendingBindings.
            dirtyBits = 0;
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
}
