/*
 * Binds the item_layout_profile_status_new_live_status layout. inflate builds the tree and passes
 * it to bind, which reuses the root ConstraintLayout as clStatusContent and looks up two image
 * views and a ShapeableImageView by id. The resulting instance exposes them as final fields. The
 * fields and lookup order match the multi-photo status binding; only the inflated layout differs.
 * A missing child makes bind throw, naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewLiveStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivBon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  /**
   * A Material ShapeableImageView, so the layout's view under this id must be that class or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final ShapeableImageView ivStatusPhoto;

  private ItemLayoutProfileStatusNewLiveStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivBon,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull ShapeableImageView ivStatusPhoto) {
    this.rootView = rootView;
    this.clStatusContent = clStatusContent;
    this.ivBon = ivBon;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusPhoto = ivStatusPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewLiveStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewLiveStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, which needs a non-null parent. The
    // inflater gets parent only for layout params.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewLiveStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The root stands in for this field, so it needs no lookup and has no missing-id case.
      ConstraintLayout clStatusContent = (ConstraintLayout) rootView;

      id = R.id.iv_bon;
      AppCompatImageView ivBon = ViewBindings.findChildViewById(rootView, id);
      if (ivBon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      ShapeableImageView ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewLiveStatusBinding((ConstraintLayout) rootView,
          clStatusContent, ivBon, ivStatusIcon, ivStatusPhoto);
    }
    // id names the first missing child, so iv_status_photo is reported only if both earlier
    // lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
