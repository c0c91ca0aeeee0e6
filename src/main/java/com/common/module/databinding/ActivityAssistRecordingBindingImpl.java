/*
 * Builds the assist-recording binding from an inflated root. viewIdMap links each view id to a
 * slot in the array that ViewDataBinding.mapBindings fills, and the constructor casts those slots
 * into the parent's fields. The layout has no bound variables, so pendingFlags only records that a
 * rebind was requested, and executeBindings merely clears it.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.hebcd.cdxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAssistRecordingBindingImpl extends ActivityAssistRecordingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;

    static {
        // Slots run from 1 to 8; slot 0 is left for the root view, which no id entry claims.
        viewIdMap.put(R.id.toolbar, 1);

        viewIdMap.put(R.id.help_others_times, 2);
        viewIdMap.put(R.id.cl_type, 3);
        viewIdMap.put(R.id.tv_time_select, 4);
        viewIdMap.put(R.id.tv_assist_select, 5);
        viewIdMap.put(R.id.refresh, 6);
        viewIdMap.put(R.id.records, 7);
        viewIdMap.put(R.id.no_data, 8);
    }

    public ActivityAssistRecordingBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The count 9 is one more than the highest slot, 8, so every index in viewIdMap fits the
        // array.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, includedLayouts, viewIdMap));
    }

    public ActivityAssistRecordingBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (ConstraintLayout) _bindings[3], (TextView) _bindings[2],
                (TextView) _bindings[8], (RecyclerView) _bindings[7], (SmartRefreshLayout) _bindings[6],
                (MaterialToolbar) _bindings[1], (TextView) _bindings[5], (TextView) _bindings[4]);
        // Slot 0 is read as the root ConstraintLayout. Its tag is cleared, and setRootTag then
        // stores this binding on the root view.
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing else to track. The lock keeps this write
            // consistent with hasPendingBindings and executeBindings.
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
