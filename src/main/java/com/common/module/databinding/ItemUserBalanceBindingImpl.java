/*
 * Shows one balance entry from a UserCenter.UserBalance: its count and type as text, and its bg
 * value as the background image resource. The setter, or setVariable with id 2, stores the value,
 * sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears
 * the flags under the lock. When either bit is set, it reads the three getters once and updates
 * all three views together.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.module.logic.util.BindingAdapters;
import com.common.module.logic.bean.UserCenter;

public class ItemUserBalanceBindingImpl extends ItemUserBalanceBinding  {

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

    public ItemUserBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, background 1, count 2, type 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }
    public ItemUserBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call orders the views as count, background, type, matching the parent's
        // parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.countText.setTag(null);
        this.bgImage.setTag(null);
        this.typeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2; since executeBindings tests 0x3, the three views
                // are written on this first pass even with no balance set.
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
        // Any other id returns false; a value that is not a UserBalance throws ClassCastException.
        if (2 == variableId) {
            setUserBalance((UserCenter.UserBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBalance(@Nullable UserCenter.UserBalance userBalance) {
        this.mUserBalance = userBalance;
        synchronized(this) {
            // Several calls before the next pass only OR in the same bit, so the views end up
            // showing the last balance set.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the copy keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        UserCenter.UserBalance userBalance = mUserBalance;
        // Stays 0 when the balance is null, and that 0 is still passed to setImageRes.
        int userBalanceBg = 0;
        String userBalanceCount = null;
        String userBalanceType = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (userBalance != null) {
                // read userBalance.bg
                userBalanceBg = userBalance.getBg();
                // read userBalance.count
                userBalanceCount = userBalance.getCount();
                // read userBalance.type
                userBalanceType = userBalance.getType();
            }


            TextViewBindingAdapter.setText(this.countText, userBalanceCount);
            // The bg getter yields an int, which is passed on as an image resource id.
            BindingAdapters.setImageRes(this.bgImage, userBalanceBg);
            TextViewBindingAdapter.setText(this.typeText, userBalanceType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userBalance
        flag 1 (0x2L): null
    flag mapping end*/
}
