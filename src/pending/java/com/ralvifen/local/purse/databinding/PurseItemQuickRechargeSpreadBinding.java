/*
 * Binds the purse_item_quick_recharge_spread layout to final fields: a LinearLayout root holding a
 * coin icon and point and price text views. bind checks iv_coinIcon, tv_pointNum and tv_price in
 * that order and reports the first missing one by name. The root itself serves as both rootView
 * and mealRoot.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import androidx.viewbinding.ViewBinding;

/**
 * 传播商点充值Item绑定器
 */
public final class PurseItemQuickRechargeSpreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoinIcon;

  /**
   * Same object as rootView; bind takes it from the root rather than from a findViewById lookup.
   */
  @NonNull
  public final LinearLayout mealRoot;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPrice;

  public PurseItemQuickRechargeSpreadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCoinIcon, @NonNull LinearLayout mealRoot,
      @NonNull TextView tvPointNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.mealRoot = mealRoot;
    this.tvPointNum = tvPointNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemQuickRechargeSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemQuickRechargeSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the block below adds the root to parent when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R$layout.purse_item_quick_recharge_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemQuickRechargeSpreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.iv_coinIcon;
      AppCompatImageView ivCoinIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      // No lookup or null check for mealRoot, so id keeps R$id.iv_coinIcon here; the next lookup
      // overwrites it before any break can report it.
      LinearLayout mealRoot = (LinearLayout) rootView;

      id = R$id.tv_pointNum;
      TextView tvPointNum = (TextView) rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R$id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PurseItemQuickRechargeSpreadBinding((LinearLayout) rootView, ivCoinIcon, mealRoot,
          tvPointNum, tvPrice);
    }
    // Reached only through a break; an absent tv_pointNum, for example, leaves id at
    // R$id.tv_pointNum, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
