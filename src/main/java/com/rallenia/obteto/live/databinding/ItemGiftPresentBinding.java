/*
 * Binds the item_gift_present layout, a FrameLayout root with seventeen required children, to
 * final fields. Among the children are two ConstraintLayouts, clyContinuousRoot and clyNormalRoot,
 * and several fields typed only as View. The class only holds references and leaves showing or
 * changing the views to its callers. Both inflate methods inflate the layout and call bind, which
 * looks up every child in declaration order and either builds the binding or throws naming the
 * first absent id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ItemGiftPresentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clyContinuousRoot;

  @NonNull
  public final ConstraintLayout clyNormalRoot;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  /**
   * Declared as plain View, so whatever widget carries this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View ivGiftSendBgLayout;

  @NonNull
  public final AppCompatImageView ivGiftSendImg0;

  @NonNull
  public final AppCompatImageView ivGiftSendImg1;

  @NonNull
  public final FrameLayout ivGiftSendImgLayout;

  @NonNull
  public final LinearLayout layoutSendPrice;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPresent;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftSendImgCount;

  @NonNull
  public final TextView tvSendPresent;

  @NonNull
  public final TextView tvSendPrice;

  @NonNull
  public final View viewGiftSendBorderLayer;

  @NonNull
  public final View viewGiftSendImgLayer;

  /**
   * Parameter order must match the call in bind; six TextViews, three AppCompatImageViews and
   * three plain Views share types, so a swap would compile and bind the wrong views.
   */
  private ItemGiftPresentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clyContinuousRoot, @NonNull ConstraintLayout clyNormalRoot,
      @NonNull AppCompatImageView ivGiftImg, @NonNull View ivGiftSendBgLayout,
      @NonNull AppCompatImageView ivGiftSendImg0, @NonNull AppCompatImageView ivGiftSendImg1,
      @NonNull FrameLayout ivGiftSendImgLayout, @NonNull LinearLayout layoutSendPrice,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPresent, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvGiftSendImgCount, @NonNull TextView tvSendPresent,
      @NonNull TextView tvSendPrice, @NonNull View viewGiftSendBorderLayer,
      @NonNull View viewGiftSendImgLayer) {
    this.rootView = rootView;
    this.clyContinuousRoot = clyContinuousRoot;
    this.clyNormalRoot = clyNormalRoot;
    this.ivGiftImg = ivGiftImg;
    this.ivGiftSendBgLayout = ivGiftSendBgLayout;
    this.ivGiftSendImg0 = ivGiftSendImg0;
    this.ivGiftSendImg1 = ivGiftSendImg1;
    this.ivGiftSendImgLayout = ivGiftSendImgLayout;
    this.layoutSendPrice = layoutSendPrice;
    this.llyPrice = llyPrice;
    this.tvGiftName = tvGiftName;
    this.tvGiftPresent = tvGiftPresent;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftSendImgCount = tvGiftSendImgCount;
    this.tvSendPresent = tvSendPresent;
    this.tvSendPrice = tvSendPrice;
    this.viewGiftSendBorderLayer = viewGiftSendBorderLayer;
    this.viewGiftSendImgLayer = viewGiftSendImgLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so it returns the layout root that bind
    // casts to FrameLayout; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_gift_present, parent, false);
    if (attachToParent) {
      // Attaching is manual here, and with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPresentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the earliest one
      // decides the message; with both ConstraintLayouts absent, it names clyContinuousRoot.
      id = R.id.clyContinuousRoot;
      ConstraintLayout clyContinuousRoot = ViewBindings.findChildViewById(rootView, id);
      if (clyContinuousRoot == null) {
        break missingId;
      }

      id = R.id.clyNormalRoot;
      ConstraintLayout clyNormalRoot = ViewBindings.findChildViewById(rootView, id);
      if (clyNormalRoot == null) {
        break missingId;
      }

      id = R.id.ivGiftImg;
      AppCompatImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.ivGiftSendBgLayout;
      View ivGiftSendBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSendBgLayout == null) {
        break missingId;
      }

      id = R.id.ivGiftSendImg0;
      // A view with this id that is not an AppCompatImageView throws ClassCastException at this
      // assignment, before the null check is reached.
      AppCompatImageView ivGiftSendImg0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSendImg0 == null) {
        break missingId;
      }

      id = R.id.ivGiftSendImg1;
      AppCompatImageView ivGiftSendImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSendImg1 == null) {
        break missingId;
      }

      id = R.id.ivGiftSendImgLayout;
      FrameLayout ivGiftSendImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSendImgLayout == null) {
        break missingId;
      }

      id = R.id.layoutSendPrice;
      LinearLayout layoutSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendPrice == null) {
        break missingId;
      }

      // The resource id is lly_price while the field is llyPrice, so a failure here reports
      // lly_price in the message, not the field name.
      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPresent;
      TextView tvGiftPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPresent == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftSendImgCount;
      TextView tvGiftSendImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSendImgCount == null) {
        break missingId;
      }

      id = R.id.tvSendPresent;
      TextView tvSendPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPresent == null) {
        break missingId;
      }

      id = R.id.tvSendPrice;
      TextView tvSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPrice == null) {
        break missingId;
      }

      id = R.id.viewGiftSendBorderLayer;
      View viewGiftSendBorderLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSendBorderLayer == null) {
        break missingId;
      }

      id = R.id.viewGiftSendImgLayer;
      View viewGiftSendImgLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSendImgLayer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seventeen lookups succeed, so a root of another
      // type gives ClassCastException instead of the missing-view message.
      return new ItemGiftPresentBinding((FrameLayout) rootView, clyContinuousRoot, clyNormalRoot,
          ivGiftImg, ivGiftSendBgLayout, ivGiftSendImg0, ivGiftSendImg1, ivGiftSendImgLayout,
          layoutSendPrice, llyPrice, tvGiftName, tvGiftPresent, tvGiftPrice, tvGiftSendImgCount,
          tvSendPresent, tvSendPrice, viewGiftSendBorderLayer, viewGiftSendImgLayer);
    }
    // Example: if everything through tvGiftPrice is found but tvGiftSendImgCount is not, id equals
    // R.id.tvGiftSendImgCount here and getResourceName gives a name like
    // package:id/tvGiftSendImgCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
