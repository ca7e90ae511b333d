/*
 * Keeps typed references to the views of the purse_commodity_details layout, so each is looked up
 * once rather than on every access. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and then hand the root to bind, which is also the entry point
 * for a view inflated elsewhere. bind resolves thirty-five children by id in a fixed sequence and
 * reuses the root itself as rootContentLayout. It constructs the binding only once every lookup
 * has returned a view. An absent id ends construction with a NullPointerException naming that id,
 * so a partly filled binding is never returned.
 */
package com.ralvifen.local.purse.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.purse.R;
import com.ralvifen.local.widget.NetworkErrorView;

/**
 * Each public field is final and set once in the constructor, so an instance points at the same
 * view objects for its whole lifetime.
 */
public final class PurseCommodityDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clyOldPrice;

  @NonNull
  public final NetworkErrorView flErrorNet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCampaignIcon;

  @NonNull
  public final AppCompatImageView ivCommodityIcon;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llyAvailableLogo;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyConsumeLogo;

  @NonNull
  public final LinearLayout llyDiyLogo;

  @NonNull
  public final LinearLayout llyFitment;

  @NonNull
  public final LinearLayout llyGuest;

  @NonNull
  public final LinearLayout llyLogo;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final LinearLayout llyProperty;

  @NonNull
  public final LinearLayout llyScene;

  @NonNull
  public final LinearLayout llySpace;

  @NonNull
  public final LinearLayout llyTagBg;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Holds the very same object as rootView: bind assigns the cast root to both, with no separate
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootContentLayout;

  @NonNull
  public final RecyclerView rvPresentWord;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCampaignText;

  @NonNull
  public final TextView tvCampaignTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvStatus;

  /**
   * The four fields typed as plain View accept any view class, so their lookups can fail only by
   * absence, never by type.
   */
  @NonNull
  public final View vPropertyLineOne;

  @NonNull
  public final View vPropertyLineTwo;

  @NonNull
  public final View vSceneLine;

  @NonNull
  public final View vTrolley;

  /**
   * Stores the references as given and does no null checks of its own; bind is the path that
   * ensures each one is non-null.
   */
  public PurseCommodityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clyOldPrice, @NonNull NetworkErrorView flErrorNet,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCampaignIcon,
      @NonNull AppCompatImageView ivCommodityIcon, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayout llyAvailableLogo, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyConsumeLogo, @NonNull LinearLayout llyDiyLogo,
      @NonNull LinearLayout llyFitment, @NonNull LinearLayout llyGuest,
      @NonNull LinearLayout llyLogo, @NonNull LinearLayout llyPrice,
      @NonNull LinearLayout llyProperty, @NonNull LinearLayout llyScene,
      @NonNull LinearLayout llySpace, @NonNull LinearLayout llyTagBg,
      @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rootContentLayout,
      @NonNull RecyclerView rvPresentWord, @NonNull TextView tvAuthor,
      @NonNull TextView tvCampaignText, @NonNull TextView tvCampaignTime,
      @NonNull TextView tvDescription, @NonNull TextView tvGoodsName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPay, @NonNull TextView tvPresent, @NonNull TextView tvPrice,
      @NonNull TextView tvSpace, @NonNull TextView tvStatus, @NonNull View vPropertyLineOne,
      @NonNull View vPropertyLineTwo, @NonNull View vSceneLine, @NonNull View vTrolley) {
    this.rootView = rootView;
    this.clyOldPrice = clyOldPrice;
    this.flErrorNet = flErrorNet;
    this.ivBack = ivBack;
    this.ivCampaignIcon = ivCampaignIcon;
    this.ivCommodityIcon = ivCommodityIcon;
    this.ivVip = ivVip;
    this.llyAvailableLogo = llyAvailableLogo;
    this.llyBottom = llyBottom;
    this.llyConsumeLogo = llyConsumeLogo;
    this.llyDiyLogo = llyDiyLogo;
    this.llyFitment = llyFitment;
    this.llyGuest = llyGuest;
    this.llyLogo = llyLogo;
    this.llyPrice = llyPrice;
    this.llyProperty = llyProperty;
    this.llyScene = llyScene;
    this.llySpace = llySpace;
    this.llyTagBg = llyTagBg;
    this.nsvContent = nsvContent;
    this.rootContentLayout = rootContentLayout;
    this.rvPresentWord = rvPresentWord;
    this.tvAuthor = tvAuthor;
    this.tvCampaignText = tvCampaignText;
    this.tvCampaignTime = tvCampaignTime;
    this.tvDescription = tvDescription;
    this.tvGoodsName = tvGoodsName;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
    this.tvSpace = tvSpace;
    this.tvStatus = tvStatus;
    this.vPropertyLineOne = vPropertyLineOne;
    this.vPropertyLineTwo = vPropertyLineTwo;
    this.vSceneLine = vSceneLine;
    this.vTrolley = vTrolley;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When a parent is given, it only supplies layout
    // params for the root. Adding the view by hand afterwards keeps bind working on this layout's
    // own root, since an attaching inflate would return the parent instead. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.purse_commodity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseCommodityDetailsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup first records its id and then breaks out of this block on a null result, so the
    // code after the block sees the id of the first view not found. If both tv_pay and tv_status
    // were absent, only tv_pay would be reported, because it comes earlier in the sequence.
    missingId: {
      id = R.id.cly_oldPrice;
      // findViewById is generic, so the declared type here acts as an implicit cast. A view with
      // the right id but an incompatible class throws ClassCastException at this assignment rather
      // than taking the missing-id path.
      ConstraintLayout clyOldPrice = rootView.findViewById(id);
      if (clyOldPrice == null) {
        break missingId;
      }

      id = R.id.fl_error_net;
      // NetworkErrorView comes from the shared widget package rather than this module, yet it is
      // checked the same way as the platform views.
      NetworkErrorView flErrorNet = rootView.findViewById(id);
      if (flErrorNet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_campaignIcon;
      AppCompatImageView ivCampaignIcon = rootView.findViewById(id);
      if (ivCampaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_commodityIcon;
      AppCompatImageView ivCommodityIcon = rootView.findViewById(id);
      if (ivCommodityIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lly_availableLogo;
      LinearLayout llyAvailableLogo = rootView.findViewById(id);
      if (llyAvailableLogo == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = rootView.findViewById(id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_consumeLogo;
      LinearLayout llyConsumeLogo = rootView.findViewById(id);
      if (llyConsumeLogo == null) {
        break missingId;
      }

      id = R.id.lly_diyLogo;
      LinearLayout llyDiyLogo = rootView.findViewById(id);
      if (llyDiyLogo == null) {
        break missingId;
      }

      id = R.id.lly_fitment;
      LinearLayout llyFitment = rootView.findViewById(id);
      if (llyFitment == null) {
        break missingId;
      }

      id = R.id.lly_guest;
      LinearLayout llyGuest = rootView.findViewById(id);
      if (llyGuest == null) {
        break missingId;
      }

      id = R.id.lly_logo;
      LinearLayout llyLogo = rootView.findViewById(id);
      if (llyLogo == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = rootView.findViewById(id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.lly_property;
      LinearLayout llyProperty = rootView.findViewById(id);
      if (llyProperty == null) {
        break missingId;
      }

      id = R.id.lly_scene;
      LinearLayout llyScene = rootView.findViewById(id);
      if (llyScene == null) {
        break missingId;
      }

      id = R.id.lly_space;
      LinearLayout llySpace = rootView.findViewById(id);
      if (llySpace == null) {
        break missingId;
      }

      id = R.id.lly_tagBg;
      LinearLayout llyTagBg = rootView.findViewById(id);
      if (llyTagBg == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // findViewById searches the whole subtree under rootView, so views nested inside this scroll
      // view are still found by the later lookups regardless of depth.
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is reused. This cast throws ClassCastException
      // when the root is not a RelativeLayout, before the remaining ids are checked.
      RelativeLayout rootContentLayout = (RelativeLayout) rootView;

      id = R.id.rv_presentWord;
      RecyclerView rvPresentWord = rootView.findViewById(id);
      if (rvPresentWord == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_campaignText;
      TextView tvCampaignText = rootView.findViewById(id);
      if (tvCampaignText == null) {
        break missingId;
      }

      id = R.id.tv_campaignTime;
      TextView tvCampaignTime = rootView.findViewById(id);
      if (tvCampaignTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_propertyLineOne;
      View vPropertyLineOne = rootView.findViewById(id);
      if (vPropertyLineOne == null) {
        break missingId;
      }

      id = R.id.v_propertyLineTwo;
      View vPropertyLineTwo = rootView.findViewById(id);
      if (vPropertyLineTwo == null) {
        break missingId;
      }

      id = R.id.v_sceneLine;
      View vSceneLine = rootView.findViewById(id);
      if (vSceneLine == null) {
        break missingId;
      }

      id = R.id.v_trolley;
      View vTrolley = rootView.findViewById(id);
      if (vTrolley == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeed. The root is cast to RelativeLayout
      // again here for rootView, matching the earlier cast for rootContentLayout.
      return new PurseCommodityDetailsBinding((RelativeLayout) rootView, clyOldPrice, flErrorNet,
          ivBack, ivCampaignIcon, ivCommodityIcon, ivVip, llyAvailableLogo, llyBottom,
          llyConsumeLogo, llyDiyLogo, llyFitment, llyGuest, llyLogo, llyPrice, llyProperty, llyScene,
          llySpace, llyTagBg, nsvContent, rootContentLayout, rvPresentWord, tvAuthor,
          tvCampaignText, tvCampaignTime, tvDescription, tvGoodsName, tvOldPrice, tvPay, tvPresent,
          tvPrice, tvSpace, tvStatus, vPropertyLineOne, vPropertyLineTwo, vSceneLine, vTrolley);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // shows a resource name instead of a raw integer. It throws Resources.NotFoundException if the
    // id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and so both inflate overloads, after the root has already been
    // inflated and, if attachToParent was true, already added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
