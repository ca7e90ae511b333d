/*
 * Wraps the assets item layout, a ConstraintLayout with two image views and a count text. inflate
 * builds the tree from R.layout.purse_item_assets and delegates to bind. bind finds ivAssetsImage,
 * ivShadow and tvOwnNum by id in that order, and either returns a holder for them or throws naming
 * the first one absent.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseItemAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAssetsImage;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final TextView tvOwnNum;

  /**
   * Only bind calls this, after its null checks, so every field is non-null once constructed.
   */
  private PurseItemAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAssetsImage, @NonNull AppCompatImageView ivShadow,
      @NonNull TextView tvOwnNum) {
    this.rootView = rootView;
    this.ivAssetsImage = ivAssetsImage;
    this.ivShadow = ivShadow;
    this.tvOwnNum = tvOwnNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attachToParent is applied by hand afterwards; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.purse_item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with iv_assetsImage present and iv_shadow missing, the block exits with id set
    // to R.id.iv_shadow, and tvOwnNum is never looked up.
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

      id = R.id.tv_ownNum;
      TextView tvOwnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNum == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout.
      return new PurseItemAssetsBinding((ConstraintLayout) rootView, ivAssetsImage, ivShadow,
          tvOwnNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
