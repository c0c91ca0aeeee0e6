/*
 * Declares the assist-recording screen's view references as public final fields, set once through
 * the constructor by the subclass that maps the layout's views. The class adds no behaviour beyond
 * holding them.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAssistRecordingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clType;
    @NonNull
    public final TextView helpOthersTimes;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView recordsList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvAssistSelect;
    @NonNull
    public final TextView tvTimeSelect;

    public ActivityAssistRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout clType, TextView helpOthersTimes, TextView noData,
                                          RecyclerView recordsList, SmartRefreshLayout refreshLayout,
                                          MaterialToolbar toolbar, TextView tvAssistSelect, TextView tvTimeSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clType = clType;
        this.helpOthersTimes = helpOthersTimes;
        this.noData = noData;
        this.recordsList = recordsList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvAssistSelect = tvAssistSelect;
        this.tvTimeSelect = tvTimeSelect;
    }
}
