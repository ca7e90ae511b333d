/*
 * Turns purse_item_cart_goods_info into an object whose final fields hold its LinearLayout root
 * and twenty-three child views. Both inflate overloads build the tree and pass it to bind. bind
 * resolves every child by id in a fixed order and either returns a complete instance or throws
 * naming the first absent id. Field names do not always echo their ids: selectArea comes from v_cb
 * and itemDivider from v_item, so the lookups in bind are the map between them. Fields are
 * assigned once in the constructor and never change.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseItemCartGoodsInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, taken by cast rather than by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * From cb_select; a reused view keeps the checked state it already had, since binding does not
   * touch it.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * From cly_oldPrice and typed as ConstraintLayout; a view with that id of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout oldPriceLayout;

  @NonNull
  public final AppCompatImageView campaignIcon;

  @NonNull
  public final AppCompatImageView goodsIcon;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout tagBgLayout;

  @NonNull
  public final RelativeLayout clickAddLayout;

  @NonNull
  public final RelativeLayout clickReduceLayout;

  @NonNull
  public final RelativeLayout priceAndNumLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView campaignText;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView goodsDesText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView reduceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  /**
   * From v_cb and typed as plain View, so the lookup accepts any view class with that id.
   */
  @NonNull
  public final View selectArea;

  /**
   * From v_item, also a plain View.
   */
  @NonNull
  public final View itemDivider;

  public PurseItemCartGoodsInfoBinding(@NonNull LinearLayout root,
      @NonNull CheckBox selectCheckBox, @NonNull ConstraintLayout oldPriceLayout,
      @NonNull AppCompatImageView campaignIcon, @NonNull AppCompatImageView goodsIcon,
      @NonNull LinearLayout numberLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout tagBgLayout, @NonNull RelativeLayout clickAddLayout,
      @NonNull RelativeLayout clickReduceLayout, @NonNull RelativeLayout priceAndNumLayout,
      @NonNull TextView addText, @NonNull TextView campaignText, @NonNull TextView campaignTime,
      @NonNull TextView goodsDesText, @NonNull TextView goodsPriceText, @NonNull TextView numberText,
      @NonNull TextView oldPriceText, @NonNull TextView reasonText, @NonNull TextView reduceText,
      @NonNull TextView titleText, @NonNull View bottomDivider, @NonNull View selectArea,
      @NonNull View itemDivider) {
    this.root = root;
    this.selectCheckBox = selectCheckBox;
    this.oldPriceLayout = oldPriceLayout;
    this.campaignIcon = campaignIcon;
    this.goodsIcon = goodsIcon;
    this.numberLayout = numberLayout;
    this.priceLayout = priceLayout;
    this.tagBgLayout = tagBgLayout;
    this.clickAddLayout = clickAddLayout;
    this.clickReduceLayout = clickReduceLayout;
    this.priceAndNumLayout = priceAndNumLayout;
    this.addText = addText;
    this.campaignText = campaignText;
    this.campaignTime = campaignTime;
    this.goodsDesText = goodsDesText;
    this.goodsPriceText = goodsPriceText;
    this.numberText = numberText;
    this.oldPriceText = oldPriceText;
    this.reasonText = reasonText;
    this.reduceText = reduceText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.selectArea = selectArea;
    this.itemDivider = itemDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the root gets no layout params from a parent, so the root's layout_
   * attributes are dropped and the view comes back detached.
   */
  @NonNull
  public static PurseItemCartGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemCartGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return parent rather
    // than the new root, and bind must get the layout's own root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_item_cart_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemCartGoodsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, if lly_price is
    // missing, the sixth check exits, the message names it, and the seventeen lookups after it are
    // skipped.
    missingId: {
      id = R.id.cb_select;
      // The generic findViewById casts on assignment, so each null check below catches only an
      // absent view, not one of the wrong class.
      CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.cly_oldPrice;
      ConstraintLayout oldPriceLayout = rootView.findViewById(id);
      if (oldPriceLayout == null) {
        break missingId;
      }

      id = R.id.iv_campaignIcon;
      AppCompatImageView campaignIcon = rootView.findViewById(id);
      if (campaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_goodsIcon;
      AppCompatImageView goodsIcon = rootView.findViewById(id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.lly_number;
      LinearLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.lly_tagBg;
      LinearLayout tagBgLayout = rootView.findViewById(id);
      if (tagBgLayout == null) {
        break missingId;
      }

      id = R.id.rly_clickAdd;
      RelativeLayout clickAddLayout = rootView.findViewById(id);
      if (clickAddLayout == null) {
        break missingId;
      }

      id = R.id.rly_clickReduce;
      RelativeLayout clickReduceLayout = rootView.findViewById(id);
      if (clickReduceLayout == null) {
        break missingId;
      }

      id = R.id.rly_priceAndNum;
      RelativeLayout priceAndNumLayout = rootView.findViewById(id);
      if (priceAndNumLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_campaignText;
      TextView campaignText = rootView.findViewById(id);
      if (campaignText == null) {
        break missingId;
      }

      id = R.id.tv_campaignTime;
      TextView campaignTime = rootView.findViewById(id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.tv_goodsDes;
      TextView goodsDesText = rootView.findViewById(id);
      if (goodsDesText == null) {
        break missingId;
      }

      id = R.id.tv_goodsPrice;
      TextView goodsPriceText = rootView.findViewById(id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView reduceText = rootView.findViewById(id);
      if (reduceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.v_cb;
      View selectArea = rootView.findViewById(id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.v_item;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout. The argument order must match the constructor's, since
      // many parameters share a type and a swap would still compile.
      return new PurseItemCartGoodsInfoBinding((LinearLayout) rootView, selectCheckBox,
          oldPriceLayout, campaignIcon, goodsIcon, numberLayout, priceLayout, tagBgLayout,
          clickAddLayout, clickReduceLayout, priceAndNumLayout, addText, campaignText, campaignTime,
          goodsDesText, goodsPriceText, numberText, oldPriceText, reasonText, reduceText, titleText,
          bottomDivider, selectArea, itemDivider);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
