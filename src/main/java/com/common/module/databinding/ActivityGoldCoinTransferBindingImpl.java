/*
 * Binds the gold coin transfer layout and keeps currentGoldText showing goldValue. The constructor
 * fills the parent's fields from the mapBindings array, then invalidateAll marks a full rebind;
 * setGoldValue or setVariable mark a value change. Both paths set bits in pendingFlags under the
 * binding's lock, and executeBindings takes and clears those bits before writing the text.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.hebcd.cdxt.R;

public class ActivityGoldCoinTransferBindingImpl extends ActivityGoldCoinTransferBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;

    static {
        // No entry uses slot 1, yet the constructor reads slot 1 as currentGoldText.
        // R.id.current_gold_hint fills slot 3, which becomes the ImageView currentGoldIcon.
        viewIdMap.put(R.id.toolbar, 2);

        viewIdMap.put(R.id.current_gold_hint, 3);
        viewIdMap.put(R.id.user_id_hint, 4);
        viewIdMap.put(R.id.user_id_et, 5);
        viewIdMap.put(R.id.coin_value_hint, 6);
        viewIdMap.put(R.id.coins_et, 7);
        viewIdMap.put(R.id.submit, 8);
        viewIdMap.put(R.id.reset, 9);
    }

    public ActivityGoldCoinTransferBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, includedLayouts, viewIdMap));
    }

    public ActivityGoldCoinTransferBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (TextView) _bindings[6], (EditText) _bindings[7], (TextView) _bindings[1],
                (ImageView) _bindings[3], (Button) _bindings[9], (Button) _bindings[8], (MaterialToolbar) _bindings[2],
                (EditText) _bindings[5], (TextView) _bindings[4]);
        this.currentGoldText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks everything stale. The assignment drops any pending bit 1, but
            // executeBindings tests mask 3, so the text still updates.
            this.pendingFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it must be a String or null or the cast throws
        // ClassCastException. Any other id returns false.
        if (3 != variableId) {
            variableSet = false;
        } else {
            this.setGoldValue((String) variable);
        }
        return variableSet;
    }

    @Override
    public void setGoldValue(@Nullable String goldValue) {
        this.goldValue = goldValue;
        synchronized (this) {
            // OR keeps any pending full rebind: flags of 2 left by the constructor become 3, and
            // either bit makes executeBindings apply the text.
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingFlags = 0L;
        String goldValue = null;
        // Copying and clearing inside the lock means a setGoldValue that runs after the clear sets
        // bit 1 again and schedules another pass, rather than being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = (long) 0;
        }
        goldValue = this.goldValue;
        // Example: setGoldValue("100") leaves flags at 1; 1 & 3 is nonzero, so currentGoldText
        // gets "100". A null goldValue is passed on unchanged.
        if ((pendingFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.currentGoldText, goldValue);
        }
    }
}
