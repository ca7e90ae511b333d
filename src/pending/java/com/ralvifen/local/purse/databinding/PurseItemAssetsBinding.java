/*
 * Holds the ConstraintLayout root and four child views of purse_item_assets in final fields.
 * inflate creates the tree and hands it to bind. bind looks up iv_assetsImage, iv_shadow,
 * lly_ownNum and tv_ownNum in that order and either returns a full instance or throws for the
 * first one absent.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseItemAssetsBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind by cast, not by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView assetsImage;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final LinearLayout ownNumLayout;

  @NonNull
  public final TextView ownNumText;

  /**
   * Keeps the references as given; only bind checks them for null.
   */
  public PurseItemAssetsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView assetsImage, @NonNull AppCompatImageView shadow,
      @NonNull LinearLayout ownNumLayout, @NonNull TextView ownNumText) {
    this.root = root;
    this.assetsImage = assetsImage;
    this.shadow = shadow;
    this.ownNumLayout = ownNumLayout;
    this.ownNumText = ownNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurseItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout root, not parent. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purse_item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemAssetsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_assetsImage;
      // The generic findViewById casts on assignment, so a view with this id of another class
      // throws ClassCastException here.
      AppCompatImageView assetsImage = rootView.findViewById(id);
      if (assetsImage == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.lly_ownNum;
      LinearLayout ownNumLayout = rootView.findViewById(id);
      if (ownNumLayout == null) {
        break missingId;
      }

      id = R.id.tv_ownNum;
      TextView ownNumText = rootView.findViewById(id);
      if (ownNumText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new PurseItemAssetsBinding((ConstraintLayout) rootView, assetsImage, shadow,
          ownNumLayout, ownNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
