/*
 * Abstract binding that exposes a FrameLayout, a TextView and a RecyclerView as final fields,
 * sorted by name: bannerContainer, inviteFriends, statistics. They are stored once, after the
 * ViewDataBinding constructor runs, and a subclass must pass them in this order.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTeamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final RecyclerView statistics;

  public ActivityTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      TextView inviteFriends,
      RecyclerView statistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.inviteFriends = inviteFriends;
    this.statistics = statistics;
  }
}
