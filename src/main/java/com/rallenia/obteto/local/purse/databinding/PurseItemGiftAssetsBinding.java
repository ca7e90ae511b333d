/*
 * Binds the layout purse_item_gift_assets to an object exposing its ConstraintLayout root plus two
 * AppCompatImageViews, a LinearLayout and a TextView. Both inflate overloads inflate the layout
 * and hand it to bind, optionally attaching it to a parent first. bind looks up the four ids in
 * field order and returns the object only when all are found, otherwise throwing with the first
 * missing id's name.
 */
package com.rallenia.obteto.local.purse.databinding;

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

import com.rallenia.obteto.local.purse.R;

public final class PurseItemGiftAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAssetsImage;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final LinearLayout llGiftTo;

  @NonNull
  public final TextView tvOwnNum;

  private PurseItemGiftAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAssetsImage, @NonNull AppCompatImageView ivShadow,
      @NonNull LinearLayout llGiftTo, @NonNull TextView tvOwnNum) {
    this.rootView = rootView;
    this.ivAssetsImage = ivAssetsImage;
    this.ivShadow = ivShadow;
    this.llGiftTo = llGiftTo;
    this.tvOwnNum = tvOwnNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemGiftAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemGiftAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so inflate keeps
    // returning the inflated root that bind needs.
    View root = inflater.inflate(R.layout.purse_item_gift_assets, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static PurseItemGiftAssetsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_assetsImage;
      AppCompatImageView ivAssetsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetsImage == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llGiftTo;
      LinearLayout llGiftTo = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTo == null) {
        break missingId;
      }

      id = R.id.tv_ownNum;
      TextView tvOwnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast requires a ConstraintLayout.
      return new PurseItemGiftAssetsBinding((ConstraintLayout) rootView, ivAssetsImage, ivShadow,
          llGiftTo, tvOwnNum);
    }
    // If iv_assetsImage is present but iv_shadow is not, id still holds R.id.iv_shadow here. The
    // message then names iv_shadow, and llGiftTo and tv_ownNum are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
