/*
 * Base binding that holds three views of a list screen: a toolbar, a RecyclerView and an
 * empty-state TextView. The constructor sets each once and exposes it as a final public field.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityTheatreResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView theatreList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Callers must pass the views in this parameter order, which differs from the slot numbers used
   * by the implementation.
   */
  public ActivityTheatreResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView theatreList, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.theatreList = theatreList;
    this.toolbar = toolbar;
  }
}
