/*
 * Binds one TaskOption to the Button of a mission-type item. Calling setTaskOption, or setVariable
 * with id 8, stores the option, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes the flags under the lock, clears them, and passes the option to
 * BindingAdapters.setTaskOption. Bit 0x2 marks a full invalidation, so the first pass after
 * construction also runs the adapter, with a null option if none was set.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.module.logic.util.BindingAdapters;
import com.common.module.logic.bean.TaskOption;

public class ItemMissionTypeBindingImpl extends ItemMissionTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        includedLayouts = null;
        viewIdIndexes = null;
    }
    public long mDirtyFlags = -1L;

    public ItemMissionTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndexes));
    }
    public ItemMissionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; since executeBindings tests the mask 0x3, this
                // still runs the adapter with the current mTaskOption.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable; a value that is not a TaskOption throws ClassCastException.
        if (8 == variableId) {
            setTaskOption((TaskOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskOption(@Nullable TaskOption taskOption) {
        this.mTaskOption = taskOption;
        synchronized(this) {
            // Several calls before the next pass only OR in the same bit, so the adapter later
            // runs once with the last option stored.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // this pass sets a fresh bit and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskOption taskOption = mTaskOption;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the adapter
        // runs; with flags 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
           BindingAdapters.setTaskOption(this.button, taskOption);
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskOption
        flag 1 (0x2L): null
    flag mapping end*/
}
