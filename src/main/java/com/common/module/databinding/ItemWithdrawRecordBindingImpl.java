/*
 * Binds a Record to one withdraw-record row by filling the amount, creation time and status texts.
 * The icon, title and refuse-reason views are only located and exposed; this class never writes to
 * them. setRecord stores the record and raises bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings clears the bits under the lock and rewrites the three texts
 * when either bit is set.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class ItemWithdrawRecordBindingImpl extends ItemWithdrawRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Views that have an id but no binding expression are looked up by id. This map gives each
        // one its slot in the binding array, after the four expression slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.withdraw_type_icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.refuse_reason_text, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 root, 1 amount text, 2 time text, 3 status text, then 4 to
        // 6 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    public ItemWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // statusText is the only parent field that gets a binding expression, so it is the only
        // one whose tag is cleared.
        this.statusText.setTag(null);
        setRootTag(root);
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
        // Variable id 6 is the only one accepted; anything else returns false.
        if (6 == variableId) {
            setRecord((com.common.module.logic.bean.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.common.module.logic.bean.Record record) {
        this.mRecord = record;
        synchronized(this) {
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Zeroing inside the lock means a setRecord that lands mid-pass keeps its bit for the
            // next pass.
            dirtyBits = 0;
        }
        java.lang.String recordCnyAmount = null;
        java.lang.String recordCreatedAt = null;
        java.lang.String recordStatusText = null;
        com.common.module.logic.bean.Record record = mRecord;
        if ((dirtyFlags & 0x3L) != 0) {

            if (record != null) {
                // The amount is passed as a format argument to the withdraw_record_amount string,
                // using the resources of the amount view.
                recordCnyAmount = mboundView1.getResources().getString(R.string.withdraw_record_amount, record.getCnyAmount());
                recordCreatedAt = record.getCreatedAt();
                // A null record leaves all three strings null, so every bound text is cleared.
                recordStatusText = record.getStatusText();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordCnyAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordStatusText);
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
