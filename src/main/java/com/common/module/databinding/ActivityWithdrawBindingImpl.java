/*
 * Binds a NestedScrollView root with eleven inner views. Each id gets a slot from 1 to 11,
 * mapBindings fills a twelve-slot array, and the constructor casts the slots into the base
 * constructor's order while keeping slot 0 as rootLayout. The instance-locked dirty flag records
 * whether a binding pass is pending. invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.withdraw_records, 2);
        sViewsWithIds.put(R.id.withdraw_center_title, 3);
        sViewsWithIds.put(R.id.withdraw_center_tips, 4);
        sViewsWithIds.put(R.id.withdraw_type, 5);
        // The coin TabItem takes slot 6 and reaches the base class as coinTab.
        sViewsWithIds.put(R.id.coin, 6);
        sViewsWithIds.put(R.id.money_icon, 7);
        sViewsWithIds.put(R.id.user_available_money, 8);
        sViewsWithIds.put(R.id.withdraw_rv, 9);
        sViewsWithIds.put(R.id.withdraw_tips, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root plus slots 1 to 11; adding an id needs both a new slot and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table, while argument order follows the base constructor. For
        // example, slot 11 (submit) goes fourth as submitButton, and slot 10 (withdraw_tips) goes
        // tenth as tipsLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and discards the value.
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
            dirtyBits = 0;
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
}
