/*
 * Holds eleven views of a list item: a CardView, three ImageViews (imgGoods, ivHeadPortrait,
 * ivHelpAssist), two LinearLayouts, a MaterialDivider and four TextViews. The class is abstract
 * and has no inflate methods, so an instance comes only from a subclass constructor that supplies
 * these views.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public abstract class ItemGoodsAssistRecordBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivHelpAssist;

  @NonNull
  public final LinearLayout llGoodsPrice;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final MaterialDivider mdLin;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvOneGoodsPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views follow alphabetical field order from cardView to tvUserName; a subclass must pass each
   * one in that position with the matching type.
   */
  public ItemGoodsAssistRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgGoods, ImageView ivHeadPortrait, ImageView ivHelpAssist,
      LinearLayout llGoodsPrice, LinearLayout llUserName, MaterialDivider mdLin,
      TextView tvGoodsName, TextView tvGoodsType, TextView tvOneGoodsPrice, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgGoods = imgGoods;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivHelpAssist = ivHelpAssist;
    this.llGoodsPrice = llGoodsPrice;
    this.llUserName = llUserName;
    this.mdLin = mdLin;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvOneGoodsPrice = tvOneGoodsPrice;
    this.tvUserName = tvUserName;
  }
}
