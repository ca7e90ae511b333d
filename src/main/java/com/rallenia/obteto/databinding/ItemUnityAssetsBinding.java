/*
 * Holds typed references to the views of the item_unity_assets layout so callers can use them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up seventeen child ids in a fixed order and passes the found views, with the
 * root, to the private constructor. A binding therefore exists only when every listed view was
 * found; the first absent id ends bind with a NullPointerException that names it. The fields are
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.AssetsLoadingView;
import com.rallenia.obteto.local.view.AssetsNewVersionView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class ItemUnityAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  @NonNull
  public final AssetsNewVersionView anv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivActiveArrow;

  @NonNull
  public final AppCompatImageView ivCampaignIcon;

  @NonNull
  public final AppCompatImageView ivIconLogo;

  @NonNull
  public final AppCompatImageView ivIconTag;

  @NonNull
  public final AppCompatImageView ivUnsupported;

  @NonNull
  public final LinearLayout llyActive;

  @NonNull
  public final LinearLayout llyBBeans;

  @NonNull
  public final LinearLayout llyCampaignBg;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final TextView tvActiveText;

  @NonNull
  public final TextView tvCampaignTime;

  @NonNull
  public final TextView tvOriginPriceBBeans;

  @NonNull
  public final TextView tvPriceBBeans;

  @NonNull
  public final View vNew;

  /**
   * Only bind calls this, after its lookups succeed; the constructor stores the references as
   * given and checks nothing itself.
   */
  private ItemUnityAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull AssetsLoadingView alv,
      @NonNull AssetsNewVersionView anv, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView ivActiveArrow, @NonNull AppCompatImageView ivCampaignIcon,
      @NonNull AppCompatImageView ivIconLogo, @NonNull AppCompatImageView ivIconTag,
      @NonNull AppCompatImageView ivUnsupported, @NonNull LinearLayout llyActive,
      @NonNull LinearLayout llyBBeans, @NonNull LinearLayout llyCampaignBg,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvActiveText,
      @NonNull TextView tvCampaignTime, @NonNull TextView tvOriginPriceBBeans,
      @NonNull TextView tvPriceBBeans, @NonNull View vNew) {
    this.rootView = rootView;
    this.alv = alv;
    this.anv = anv;
    this.image = image;
    this.ivActiveArrow = ivActiveArrow;
    this.ivCampaignIcon = ivCampaignIcon;
    this.ivIconLogo = ivIconLogo;
    this.ivIconTag = ivIconTag;
    this.ivUnsupported = ivUnsupported;
    this.llyActive = llyActive;
    this.llyBBeans = llyBBeans;
    this.llyCampaignBg = llyCampaignBg;
    this.llyPrice = llyPrice;
    this.tvActiveText = tvActiveText;
    this.tvCampaignTime = tvCampaignTime;
    this.tvOriginPriceBBeans = tvOriginPriceBBeans;
    this.tvPriceBBeans = tvPriceBBeans;
    this.vNew = vNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_unity_assets, parent, false);
    // Attaching is done by hand instead; true with a null parent fails here because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnityAssetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The id is stored before each lookup so a null result leaves it for the message: if alv and
      // anv are found but image is not, id still holds R.id.image when the block is left.
      id = R.id.alv;
      AssetsLoadingView alv = ViewBindings.findChildViewById(rootView, id);
      if (alv == null) {
        break missingId;
      }

      id = R.id.anv;
      AssetsNewVersionView anv = ViewBindings.findChildViewById(rootView, id);
      if (anv == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_activeArrow;
      AppCompatImageView ivActiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveArrow == null) {
        break missingId;
      }

      id = R.id.iv_campaignIcon;
      AppCompatImageView ivCampaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_iconLogo;
      AppCompatImageView ivIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.iv_iconTag;
      AppCompatImageView ivIconTag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTag == null) {
        break missingId;
      }

      id = R.id.iv_unsupported;
      AppCompatImageView ivUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (ivUnsupported == null) {
        break missingId;
      }

      id = R.id.lly_active;
      LinearLayout llyActive = ViewBindings.findChildViewById(rootView, id);
      if (llyActive == null) {
        break missingId;
      }

      id = R.id.lly_bBeans;
      LinearLayout llyBBeans = ViewBindings.findChildViewById(rootView, id);
      if (llyBBeans == null) {
        break missingId;
      }

      id = R.id.lly_campaignBg;
      LinearLayout llyCampaignBg = ViewBindings.findChildViewById(rootView, id);
      if (llyCampaignBg == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.tv_activeText;
      TextView tvActiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveText == null) {
        break missingId;
      }

      id = R.id.tv_campaignTime;
      TextView tvCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTime == null) {
        break missingId;
      }

      id = R.id.tv_originPriceBBeans;
      TextView tvOriginPriceBBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceBBeans == null) {
        break missingId;
      }

      id = R.id.tv_priceBBeans;
      TextView tvPriceBBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBBeans == null) {
        break missingId;
      }

      id = R.id.v_new;
      View vNew = ViewBindings.findChildViewById(rootView, id);
      if (vNew == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemUnityAssetsBinding((ConstraintLayout) rootView, alv, anv, image,
          ivActiveArrow, ivCampaignIcon, ivIconLogo, ivIconTag, ivUnsupported, llyActive, llyBBeans,
          llyCampaignBg, llyPrice, tvActiveText, tvCampaignTime, tvOriginPriceBBeans, tvPriceBBeans,
          vNew);
    }
    // getResourceName turns the int id into its full name, of the form package:id/image, so the
    // exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
