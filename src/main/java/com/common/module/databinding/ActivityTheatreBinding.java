/*
 * Holds typed, non-null references to the eleven views of one screen layout, so callers can reach
 * them without looking them up. The abstract class has no inflate methods and no bindable
 * variables. A subclass passes the views into the constructor, and the base ViewDataBinding
 * receives the binding component, the root view and the count of observed fields.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTheatreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarCl;

  /**
   * Arguments are stored by position, and several share a type. A subclass that swaps
   * constraintLayout with toolbarCl, or firstTextView with secondTextView, still compiles but
   * wires each field to the wrong view.
   */
  public ActivityTheatreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ConstraintLayout constraintLayout, TextView firstTextView,
      ContentLoadingProgressBar progressBar, ViewPager2 viewPager, TextView secondTextView,
      EditText editText, ImageView imageView, TabLayout tabLayout, LinearLayout toolbar,
      ConstraintLayout toolbarCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.constraintLayout = constraintLayout;
    this.firstTextView = firstTextView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.secondTextView = secondTextView;
    this.editText = editText;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarCl = toolbarCl;
  }
}
