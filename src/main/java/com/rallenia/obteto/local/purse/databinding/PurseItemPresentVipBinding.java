/*
 * Binds the views of the purse_item_present_vip layout to typed final fields, so an item can be
 * filled in without repeated lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds each required child by id and calls the constructor, and the root must be a
 * RelativeLayout. A child that is absent stops binding with a NullPointerException naming its id,
 * and the instance holds nothing but the references set once.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.purse.R;

import androidx.viewbinding.ViewBinding;

// B's binding at A's path: its fields take the names view binding derives from the ids, as A's adapter reads them.
/**
 * VIP专属赠礼Item 绑定器
 */
public final class PurseItemPresentVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for rlyRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clyOldPrice;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the references without checking them, so bind is the route that guarantees each is
   * non-null and taken from one inflated tree.
   */
  public PurseItemPresentVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clyOldPrice, @NonNull AppCompatImageView ivSelected,
      @NonNull LinearLayout llyPrice, @NonNull RelativeLayout rlyRoot,
      @NonNull TextView tvDiscount, @NonNull TextView tvMealName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clyOldPrice = clyOldPrice;
    this.ivSelected = ivSelected;
    this.llyPrice = llyPrice;
    this.rlyRoot = rlyRoot;
    this.tvDiscount = tvDiscount;
    this.tvMealName = tvMealName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemPresentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the layout's own layout_ attributes into
    // LayoutParams, so the root gets them only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemPresentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent still supplies LayoutParams while the
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.purse_item_present_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemPresentVipBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.cly_oldPrice;
      ConstraintLayout clyOldPrice = (ConstraintLayout) rootView.findViewById(id);
      if (clyOldPrice == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = (LinearLayout) rootView.findViewById(id);
      if (llyPrice == null) {
        break missingId;
      }

      // rlyRoot is the root itself rather than a looked-up child, so it is not checked for null
      // and is the same object as rootView.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_mealName;
      TextView tvMealName = (TextView) rootView.findViewById(id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the casts here and for rlyRoot throw
      // ClassCastException instead of the missing-view error.
      return new PurseItemPresentVipBinding((RelativeLayout) rootView, clyOldPrice, ivSelected,
          llyPrice, rlyRoot, tvDiscount, tvMealName, tvOldPrice, tvPrice);
    }
    // With every child present but tv_price, the last break leaves id at R.id.tv_price and the
    // message ends in its full resource name; the first absent view in lookup order is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
