/*
 * Binds a CoinItem to a withdraw-amount option. The button's selected state follows the item's
 * checked flag, and two text views show the cny amount and coin amount, each formatted through a
 * string resource. setItem stores the item and raises bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings takes and clears the bits under the lock and refreshes
 * the three views when either bit is set.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hebcd.cdxt.R;

public class ItemWithdrawAmountBindingImpl extends ItemWithdrawAmountBinding  {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemWithdrawAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root frame, 1 is the button passed up to the
        // parent constructor, and 2 and 3 are the two amount texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public ItemWithdrawAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button field belongs to the parent, so its tag is cleared through the inherited
        // field.
        this.button.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // Here the item's variable id is 1, not 2 as in the user-center bindings; other ids return
        // false.
        if (1 == variableId) {
            setItem((com.common.module.logic.bean.CoinItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.common.module.logic.bean.CoinItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyBits |= 0x1L;
        }
        // Listeners hear id 1, matching setVariable; the views refresh on the scheduled rebind.
        notifyPropertyChanged(1);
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
            dirtyBits = 0;
        }
        java.lang.String itemCnyAmount = null;
        java.lang.String itemCoinAmount = null;
        boolean itemChecked = false;
        com.common.module.logic.bean.CoinItem item = mItem;
        // 0x3 means item changed or a full rebind. The chosen amount shows selected.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                itemChecked = item.isChecked();
                // The resources come from the button's context. Each amount is passed as a format
                // argument to its string, so the template decides how the number is shown.
                itemCnyAmount = button.getResources().getString(R.string.withdraw_amount_cny, item.getCnyAmount());
                itemCoinAmount = button.getResources().getString(R.string.withdraw_amount_coin, item.getCoinAmount());
            }

            // A null item leaves itemChecked false and both strings null, so the button is
            // unselected and both texts are cleared.
            this.button.setSelected(itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCnyAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCoinAmount);
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
