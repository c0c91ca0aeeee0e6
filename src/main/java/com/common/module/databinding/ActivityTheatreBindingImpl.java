/*
 * Binds a layout whose root is a CoordinatorLayout holding an app bar, toolbar, search field,
 * tabs, a ViewPager2, an empty-state text and a progress bar. A static table gives each of eleven
 * view ids a slot from 1 to 11. mapBindings fills a twelve-slot array from the inflated tree, with
 * the root in slot 0, and the constructor casts each slot and hands it to the superclass. A single
 * dirty flag, guarded by the instance lock, is raised by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class ActivityTheatreBindingImpl extends ActivityTheatreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Slot numbers are indices into the array that mapBindings returns; slot 0 is left out of
        // the table because the constructor reads the root view from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar_cl, 3);
        sViewsWithIds.put(R.id.show_history, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.pages, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityTheatreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: the root at index 0 plus the eleven ids above. It must stay
        // one more than the highest slot, or the casts below read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityTheatreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 6 (search_edit) is the seventh view passed and is cast to EditText. The 0
        // is the count of observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's own tag; setRootTag then records this binding on the root so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's initial -1 with 1. Any nonzero value means a pass is
                // pending.
                dirtyBits = 0x1L;
        }
        // Runs after the lock is released, so the monitor is not held while scheduling.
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
            // Only clears the flag and sets no view values, so a pass just ends the pending state
            // that hasPendingBindings reports.
            dirtyBits = 0;
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
}
