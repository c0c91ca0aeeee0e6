/*
 * Wraps an inflated goods-assist record item so that its views can be reached as fields, mapping
 * eleven view slots from the layout tree by resource id. The static table pairs each id with a
 * slot index, and the constructor casts each slot into the parent's view fields. Dirty-flag
 * bookkeeping decides whether a rebind is pending, but executeBindings writes nothing to any view
 * and only clears the flags.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.hebcd.cdxt.R;

public class ItemGoodsAssistRecordBindingImpl extends ItemGoodsAssistRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Index 0 is not in this table; the constructor reads the root CardView from bindings[0],
        // and slots 1 to 10 come from the ids below.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.img_goods, 1);
        viewIdIndexes.put(R.id.tv_goods_name, 2);
        viewIdIndexes.put(R.id.tv_goods_type, 3);
        viewIdIndexes.put(R.id.iv_help_assist, 4);
        viewIdIndexes.put(R.id.ll_goods_price, 5);
        viewIdIndexes.put(R.id.tv_one_goods_price, 6);
        viewIdIndexes.put(R.id.ll_user_name, 7);
        viewIdIndexes.put(R.id.iv_head_portrait, 8);
        viewIdIndexes.put(R.id.tv_user_name, 9);
        viewIdIndexes.put(R.id.md_lin, 10);
    }
    /**
     * Starts at -1 (all bits set), so the object reports pending bindings until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemGoodsAssistRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the highest index in viewIdIndexes (10) plus one, so every slot from 0
        // to 10 exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes));
    }
    public ItemGoodsAssistRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (MaterialDivider) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock, so that hasPendingBindings afterwards returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
