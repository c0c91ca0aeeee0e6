/*
 * Binds the bind screen's layout. The static viewIdMap gives toolbar, logo and wechat_login slots
 * 1 to 3, and mapBindings fills a four-entry array from the root. The constructor passes those
 * slots to the parent and keeps slot 0 as the root ConstraintLayout. With no bound variables,
 * rebinding only sets and clears pendingFlags.
 */
package com.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.hebcd.cdxt.R;

public class ActivityBindWechatBindingImpl extends ActivityBindWechatBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);

        viewIdMap.put(R.id.logo, 2);
        viewIdMap.put(R.id.wechat_login, 3);
    }

    public ActivityBindWechatBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, includedLayouts, viewIdMap));
    }

    public ActivityBindWechatBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Argument order follows the parent's constructor, not slot order: slot 2 becomes logo,
        // slot 1 toolbar and slot 3 wechatLogin.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[2], (MaterialToolbar) _bindings[1], (LinearLayout) _bindings[3]);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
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
        // Any variable id is reported as accepted although nothing is stored, because the layout
        // declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = (long) 0;
        }
    }
}
