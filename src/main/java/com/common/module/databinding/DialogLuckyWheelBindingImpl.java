/*
 * Binds the wheel dialog layout and wires its two listener variables onto two text views in it.
 * Each setter stores the listener, ORs in its dirty bit, notifies property observers and requests
 * a rebind. executeBindings copies and clears the bits under the lock, then updates only the views
 * whose bits are set, or all of them if the full-rebind bit 0x4 is set. The wheel view is found
 * through the id table. The root and the two text views take slots 0 to 2 of the bindings array.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class DialogLuckyWheelBindingImpl extends DialogLuckyWheelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The wheel takes slot 3 because slots 1 and 2 hold the two text views with click
        // bindings, which have no entry in this table.
        sViewsWithIds.put(R.id.lucky_wheel_surf, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogLuckyWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two bound text views and the wheel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public DialogLuckyWheelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cretin.www.wheelsruflibrary.view.WheelSurfView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Both text views are kept privately because only executeBindings writes to them.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither listener's bit, but both masks in executeBindings include it. So
                // the first rebind after construction, or after any invalidateAll, sets both click
                // listeners, even if they are still null.
                dirtyBits = 0x4L;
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
        // 4 and 5 are the same ids the setters pass to notifyPropertyChanged. A value of another
        // type makes the cast throw ClassCastException. An unknown id returns false, so the caller
        // learns the layout has no such variable.
        if (4 == variableId) {
            setStartListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setStopListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartListener(@Nullable android.view.View.OnClickListener startListener) {
        this.mStartListener = startListener;
        synchronized(this) {
            // ORing keeps bits that are already pending. If a stop change is still unapplied when
            // the start listener is set, both are applied on the next rebind.
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row can end in one rebind.
        super.requestRebind();
    }

    @Override
    public void setStopListener(@Nullable android.view.View.OnClickListener stopListener) {
        this.mStopListener = stopListener;
        synchronized(this) {
            // Bit 0x2 is read only by the 0x6 mask in executeBindings.
            dirtyBits |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the setters' lock means a setter that runs after this
            // block sets a fresh bit and requests another rebind, rather than having its change
            // wiped out.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        // The fields are read into locals once, so each view update uses the value present at this
        // point. Example: after only setStopListener, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so
        // mboundView2 is left alone; 0x2 & 0x6 is 0x2, so mboundView1 gets the stop listener.
        android.view.View.OnClickListener startListener = mStartListener;
        android.view.View.OnClickListener stopListener = mStopListener;
        // 0x5 means startListener changed or a full rebind: the close text runs it
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(startListener);
        }
        // 0x6 means stopListener changed or a full rebind: the start button runs it
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(stopListener);
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
    /* flag mapping
        flag 0 (0x1L): startListener
        flag 1 (0x2L): stopListener
        flag 2 (0x4L): null
    flag mapping end*/
}
