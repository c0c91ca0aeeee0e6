/*
 * Binds a UserCenter.InfoItem to a user-center row of five views: the root layout takes the item's
 * background, followed by an icon, a title text, a value text and a divider. setItem stores the
 * item and raises dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the bits under the lock and, if either bit was set,
 * copies the item onto all five views.
 */
package com.common.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserCenterItemBindingImpl extends ItemUserCenterItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone.
     */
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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public ItemUserCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views in the slots the constructor below reads: 0 root, 1 icon,
        // 2 title, 3 value, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public ItemUserCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pass fill every view even if setItem is never called.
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
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setItem((com.common.module.logic.bean.UserCenter.InfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.common.module.logic.bean.UserCenter.InfoItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyBits |= 0x1L;
        }
        // Listeners hear id 2, the same id setVariable matches; the views update on the scheduled
        // rebind, not here.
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
            // Reading and zeroing the bits in one locked step means a setItem that lands mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        int itemIcon = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemValue = null;
        int itemBg = 0;
        boolean itemShowDivide = false;
        com.common.module.logic.bean.UserCenter.InfoItem item = mItem;
        // 0x3 means item changed or a full rebind. A null item clears the row.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                itemIcon = item.getIcon();
                itemTitle = item.getTitle();
                itemValue = item.getValue();
                itemBg = item.getBg();
                itemShowDivide = item.getShowDivide();
            }

            this.mboundView0.setBackgroundResource(itemBg);
            this.mboundView1.setImageResource(itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValue);
            // Example: showDivide true gives VISIBLE, and false gives GONE, so a hidden divider
            // takes no space.
            this.mboundView4.setVisibility(((itemShowDivide) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    public  long dirtyBits = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
