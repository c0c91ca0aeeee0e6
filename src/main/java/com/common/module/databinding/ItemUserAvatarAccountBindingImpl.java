/*
 * Shows one user's avatar and account from a UserCenter.UserAvatarAndAccount. Setting the value,
 * directly or through setVariable with id 2, stores it, sets bit 0x1, notifies observers and asks
 * for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock and reads both getters once. It then pushes the avatar string to
 * BindingAdapters.loadImage and the account to the text view.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.module.logic.util.BindingAdapters;
import com.common.module.logic.bean.UserCenter;

public class ItemUserAvatarAccountBindingImpl extends ItemUserAvatarAccountBinding  {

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

    public ItemUserAvatarAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, avatar 1, account 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
    }
    public ItemUserAvatarAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[1]
            , (TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bit in 0x3 triggers the update, so this first pass runs the loader and the
                // text setter even before a value is set.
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
        // Ids other than 2 return false; a value of any other type throws ClassCastException.
        if (2 == variableId) {
            setUserAvatarAndAccount((UserCenter.UserAvatarAndAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserAvatarAndAccount(@Nullable UserCenter.UserAvatarAndAccount userAvatarAndAccount) {
        // The field is assigned before the bit is set, so the pass that the rebind request
        // schedules reads the new value.
        this.mUserAvatarAndAccount = userAvatarAndAccount;
        synchronized(this) {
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
            // The flags are copied and zeroed inside the lock, so a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userAvatarAndAccountAccount = null;
        String userAvatarAndAccountAvatar = null;
        UserCenter.UserAvatarAndAccount userAvatarAndAccount = mUserAvatarAndAccount;
        if ((dirtyFlags & 0x3L) != 0) {

            // Both getters are read only when the value exists; otherwise both locals stay null
            // and the views receive null.
            if (userAvatarAndAccount != null) {
                // read userAvatarAndAccount.avatar
                userAvatarAndAccountAvatar = userAvatarAndAccount.getAvatar();
                // read userAvatarAndAccount.account
                userAvatarAndAccountAccount = userAvatarAndAccount.getAccount();
            }


            // The object is not observed, because onFieldChange returns false, so edits to its
            // fields show only after the setter is called again.
            BindingAdapters.loadImage(this.avatarImage, userAvatarAndAccountAvatar);
            TextViewBindingAdapter.setText(this.accountText, userAvatarAndAccountAccount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userAvatarAndAccount
        flag 1 (0x2L): null
    flag mapping end*/
}
