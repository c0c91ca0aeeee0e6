/*
 * Binds a UserCenter.Title to a header made of a root frame and one text view. setTitle stores the
 * title and raises dirty bit 0x1, invalidateAll sets bit 0x2, and each asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and, when either bit is set,
 * writes the title's content into the text view.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserCenterTitleBindingImpl extends ItemUserCenterTitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemUserCenterTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the root frame at index 0 and the text view at
        // index 1. Both are found by their binding tags, since both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public ItemUserCenterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 set makes the first pass write the text even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x2L;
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
        // Id 2 is the only one accepted here; other ids return false.
        if (2 == variableId) {
            setTitle((com.common.module.logic.bean.UserCenter.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.common.module.logic.bean.UserCenter.Title title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            // Reading and zeroing under one lock keeps a concurrent setTitle's bit for the next
            // pass.
            dirtyBits = 0;
        }
        java.lang.String titleContent = null;
        com.common.module.logic.bean.UserCenter.Title title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null title leaves titleContent null, which blanks the text view.
            if (title != null) {
                titleContent = title.getContent();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleContent);
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
