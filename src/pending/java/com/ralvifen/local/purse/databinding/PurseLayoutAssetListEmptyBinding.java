/*
 * Binds the purse_layout_asset_list_empty layout, a ConstraintLayout root with an image view and a
 * text view, to final fields. inflate creates the layout and passes its root to bind. bind
 * requires iv_asset_empty and tv_buy_now and throws a NullPointerException naming whichever is
 * found missing first.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import androidx.viewbinding.ViewBinding;

public final class PurseLayoutAssetListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAssetEmpty;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  /**
   * Plain assignment of the given references; callers using it directly get none of bind's checks.
   */
  public PurseLayoutAssetListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAssetEmpty, @NonNull AppCompatTextView tvBuyNow) {
    this.rootView = rootView;
    this.ivAssetEmpty = ivAssetEmpty;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseLayoutAssetListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseLayoutAssetListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the one-argument overload, this one applies parent's LayoutParams when parent is
    // non-null; attaching with a null parent throws at addView.
    View root = inflater.inflate(R$layout.purse_layout_asset_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseLayoutAssetListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.iv_asset_empty;
      AppCompatImageView ivAssetEmpty = (AppCompatImageView) rootView.findViewById(id);
      if (ivAssetEmpty == null) {
        break missingId;
      }

      id = R$id.tv_buy_now;
      // The view with this id must be an AppCompatTextView, or the cast throws ClassCastException
      // rather than the missing-view error.
      AppCompatTextView tvBuyNow = (AppCompatTextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      return new PurseLayoutAssetListEmptyBinding((ConstraintLayout) rootView, ivAssetEmpty,
          tvBuyNow);
    }
    // If iv_asset_empty is absent, the break happens before tv_buy_now is looked up, so only
    // iv_asset_empty is named even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
