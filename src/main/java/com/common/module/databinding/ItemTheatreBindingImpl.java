/*
 * Fills one theatre item from a DJXDrama and a selected flag. The two setters, or setVariable with
 * ids 9 and 7, store the value, set bit 0x1 or 0x2, notify observers and request a rebind; bit 0x4
 * marks a full invalidation. executeBindings snapshots and clears the flags, then updates only the
 * views whose inputs changed. The drama feeds the cover, the title and two formatted strings,
 * while selected only toggles the visibility of historyText.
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
import com.bytedance.sdk.djx.model.DJXDrama;
import com.hebcd.cdxt.R;

public class ItemTheatreBindingImpl extends ItemTheatreBinding  {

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

    public ItemTheatreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, cover 1, title 2, history 3, count 4; the super call below
        // reorders them into the parent's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }
    public ItemTheatreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.historyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation refreshes the drama
                // views and the visibility together.
                mDirtyFlags = 0x4L;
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
        if (9 == variableId) {
            setDrama((DJXDrama) variable);
        }
        else if (7 == variableId) {
            // Unboxes the Boolean, so a null value for id 7 throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrama(@Nullable DJXDrama drama) {
        this.mDrama = drama;
        synchronized(this) {
            // Only bit 0x1 is set, so a drama change leaves the visibility of historyText as it
            // was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // Bit 0x2 reaches only the visibility; the history text keeps the string built from
            // the last drama.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            mDirtyFlags = 0;
        }
        String drameCountLabelCountSet = null;
        String drameTitle = null;
        int drameTotal = 0;
        String drameDataIndexCountTextAndroidStringTheatreHistoryDateHistory = null;
        boolean selected = mSelected;
        String drameCoverImage = null;
        int drameIndex = 0;
        DJXDrama drama = mDrama;
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null drama the defaults stand: total and index stay 0, and title and cover
            // stay null.
            if (drama != null) {
                // read drama.total
                drameTotal = drama.total;
                // read drama.title
                drameTitle = drama.title;
                // read drama.coverImage
                drameCoverImage = drama.coverImage;
                // read drama.index
                drameIndex = drama.index;
            }


            // Formats the int total into theatre_count using the view's own resources; for
            // example, a total of 30 fills the placeholder with 30.
            drameCountLabelCountSet = countText.getResources().getString(R.string.theatre_count, drameTotal);
            // The history line uses drama.index, not total; an index of 5 fills theatre_history
            // with 5.
            drameDataIndexCountTextAndroidStringTheatreHistoryDateHistory = historyText.getResources().getString(R.string.theatre_history, drameIndex);
        }
        // Runs for bit 0x2 (selected changed) or 0x4 (full invalidation); flags of 0x1 alone give
        // 0x1 & 0x6 = 0, so the visibility is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so an unselected item takes no space for the history
            // line.
            this.historyText.setVisibility(((selected) ? View.VISIBLE : View.GONE));
        }
        // Flags of 0x2 alone give 0x2 & 0x5 = 0, so a change of selection never reloads the cover
        // or resets the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(this.coverImage, drameCoverImage);
            TextViewBindingAdapter.setText(this.countText, drameCountLabelCountSet);
            TextViewBindingAdapter.setText(this.titleText, drameTitle);
            TextViewBindingAdapter.setText(this.historyText, drameDataIndexCountTextAndroidStringTheatreHistoryDateHistory);
        }
    }
    /* flag mapping
        flag 0 (0x1L): drama
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
