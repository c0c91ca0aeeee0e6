/*
 * Gives view-binding callers the ConstraintLayout kept in the public rootView field, which getRoot
 * returns unchanged as the item's root.
 */
package com.common.module.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMissionBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
