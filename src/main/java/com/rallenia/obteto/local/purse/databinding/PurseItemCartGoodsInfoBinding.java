/*
 * Wraps one inflated layout resource in an object holding typed references to its LinearLayout
 * root and 29 descendant views: check boxes, image views, linear, relative and constraint layouts,
 * text views and plain views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an existing view straight to bind. bind looks up every
 * id below the given root in a fixed order. It builds the object only when all of them are found,
 * and otherwise throws naming the first missing id. Once built, the object keeps no other state
 * and only hands back these references.
 */
package com.rallenia.obteto.local.purse.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseItemCartGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field refers to a view found by id under the root in bind. All are final and
   * checked for null before construction, so a built binding never holds a partial set of views.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final ConstraintLayout clyOldPrice;

  @NonNull
  public final AppCompatImageView ivCampaignIcon;

  @NonNull
  public final AppCompatImageView ivGoodsIcon;

  @NonNull
  public final AppCompatImageView ivPriceIcon;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyGoodsInfo;

  @NonNull
  public final LinearLayout llyNumber;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final LinearLayout llyTagBg;

  @NonNull
  public final LinearLayout llyTitle;

  @NonNull
  public final RelativeLayout rlyClickAdd;

  @NonNull
  public final RelativeLayout rlyClickReduce;

  @NonNull
  public final RelativeLayout rlyPriceAndNum;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCampaignText;

  @NonNull
  public final TextView tvCampaignTime;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four fields typed as plain View are looked up as View, so bind accepts a view of any class
   * under those ids.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCb;

  @NonNull
  public final View vItem;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all 29
   * lookups.
   */
  private PurseItemCartGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CheckBox cbTitle, @NonNull ConstraintLayout clyOldPrice,
      @NonNull AppCompatImageView ivCampaignIcon, @NonNull AppCompatImageView ivGoodsIcon,
      @NonNull AppCompatImageView ivPriceIcon, @NonNull LinearLayout llyContent,
      @NonNull LinearLayout llyGoodsInfo, @NonNull LinearLayout llyNumber,
      @NonNull LinearLayout llyPrice, @NonNull LinearLayout llyTagBg, @NonNull LinearLayout llyTitle,
      @NonNull RelativeLayout rlyClickAdd, @NonNull RelativeLayout rlyClickReduce,
      @NonNull RelativeLayout rlyPriceAndNum, @NonNull TextView tvAdd,
      @NonNull TextView tvCampaignText, @NonNull TextView tvCampaignTime,
      @NonNull TextView tvGoodsDes, @NonNull TextView tvGoodsPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvOldPrice, @NonNull TextView tvReason, @NonNull TextView tvReduce,
      @NonNull TextView tvTitle, @NonNull View vBottom, @NonNull View vCb, @NonNull View vItem,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cbTitle = cbTitle;
    this.clyOldPrice = clyOldPrice;
    this.ivCampaignIcon = ivCampaignIcon;
    this.ivGoodsIcon = ivGoodsIcon;
    this.ivPriceIcon = ivPriceIcon;
    this.llyContent = llyContent;
    this.llyGoodsInfo = llyGoodsInfo;
    this.llyNumber = llyNumber;
    this.llyPrice = llyPrice;
    this.llyTagBg = llyTagBg;
    this.llyTitle = llyTitle;
    this.rlyClickAdd = rlyClickAdd;
    this.rlyClickReduce = rlyClickReduce;
    this.rlyPriceAndNum = rlyPriceAndNum;
    this.tvAdd = tvAdd;
    this.tvCampaignText = tvCampaignText;
    this.tvCampaignTime = tvCampaignTime;
    this.tvGoodsDes = tvGoodsDes;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNumber = tvNumber;
    this.tvOldPrice = tvOldPrice;
    this.tvReason = tvReason;
    this.tvReduce = tvReduce;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vCb = vCb;
    this.vItem = vItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static PurseItemCartGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's own layout attributes are not turned into
    // layout params and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemCartGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build matching layout params
    // for the root. Attaching through the inflater instead would make inflate return the parent
    // rather than the inflated view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.purse_item_cart_goods_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in the same order as the fields, from cb_select to v_line. Each failed lookup skips
   * the rest of the block, so later ids are never examined after the first gap. findChildViewById
   * returns a typed result, so a view of the wrong class under an id fails with ClassCastException
   * at its assignment rather than being treated as missing.
   */
  @NonNull
  public static PurseItemCartGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      // Example: if tv_add and v_line are both absent, the break at tv_add leaves id equal to
      // R.id.tv_add, so only tv_add is reported.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cb_title;
      CheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.cly_oldPrice;
      ConstraintLayout clyOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (clyOldPrice == null) {
        break missingId;
      }

      id = R.id.iv_campaignIcon;
      AppCompatImageView ivCampaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_goodsIcon;
      AppCompatImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_priceIcon;
      AppCompatImageView ivPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIcon == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.lly_goodsInfo;
      LinearLayout llyGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyGoodsInfo == null) {
        break missingId;
      }

      id = R.id.lly_number;
      LinearLayout llyNumber = ViewBindings.findChildViewById(rootView, id);
      if (llyNumber == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.lly_tagBg;
      LinearLayout llyTagBg = ViewBindings.findChildViewById(rootView, id);
      if (llyTagBg == null) {
        break missingId;
      }

      id = R.id.lly_title;
      LinearLayout llyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyTitle == null) {
        break missingId;
      }

      id = R.id.rly_clickAdd;
      RelativeLayout rlyClickAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlyClickAdd == null) {
        break missingId;
      }

      id = R.id.rly_clickReduce;
      RelativeLayout rlyClickReduce = ViewBindings.findChildViewById(rootView, id);
      if (rlyClickReduce == null) {
        break missingId;
      }

      id = R.id.rly_priceAndNum;
      RelativeLayout rlyPriceAndNum = ViewBindings.findChildViewById(rootView, id);
      if (rlyPriceAndNum == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_campaignText;
      TextView tvCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignText == null) {
        break missingId;
      }

      id = R.id.tv_campaignTime;
      TextView tvCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTime == null) {
        break missingId;
      }

      id = R.id.tv_goodsDes;
      TextView tvGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_goodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_cb;
      View vCb = ViewBindings.findChildViewById(rootView, id);
      if (vCb == null) {
        break missingId;
      }

      id = R.id.v_item;
      View vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout, even when every child was found.
      return new PurseItemCartGoodsInfoBinding((LinearLayout) rootView, cbSelect, cbTitle,
          clyOldPrice, ivCampaignIcon, ivGoodsIcon, ivPriceIcon, llyContent, llyGoodsInfo,
          llyNumber, llyPrice, llyTagBg, llyTitle, rlyClickAdd, rlyClickReduce, rlyPriceAndNum,
          tvAdd, tvCampaignText, tvCampaignTime, tvGoodsDes, tvGoodsPrice, tvNumber, tvOldPrice,
          tvReason, tvReduce, tvTitle, vBottom, vCb, vItem, vLine);
    }
    // getResourceName turns the stored int back into its package:type/entry form, so a missing
    // tv_title yields a message ending in id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
