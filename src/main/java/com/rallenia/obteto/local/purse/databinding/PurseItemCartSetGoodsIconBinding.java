/*
 * Binds the layout purse_item_cart_set_goods_icon to an object exposing its FrameLayout root and
 * one ShapeableImageView found under id iv_goodsIcon. Both inflate methods inflate the layout and
 * pass the result to bind. bind returns the object only when that single view is present, and
 * otherwise throws with the id's resource name.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.purse.R;

public final class PurseItemCartSetGoodsIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivGoodsIcon;

  private PurseItemCartSetGoodsIconBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivGoodsIcon) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemCartSetGoodsIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemCartSetGoodsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params from parent. The
    // separate addView keeps inflate returning the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.purse_item_cart_set_goods_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemCartSetGoodsIconBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_goodsIcon;
      ShapeableImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a FrameLayout, even if
      // the image view was found.
      return new PurseItemCartSetGoodsIconBinding((FrameLayout) rootView, ivGoodsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
