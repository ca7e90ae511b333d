/*
 * Binds the item_layout_profile_status_new_multi_photo_status layout. inflate builds the tree and
 * hands it to bind, which takes the root ConstraintLayout as clStatusContent and looks up iv_bon,
 * iv_status_icon and iv_status_photo by id, in that order. The instance keeps the root and these
 * three children in final fields. Apart from the layout resource, the fields and lookups are the
 * same as in the live-status binding. Any missing child makes bind throw with the first absent id.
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

public final class ItemLayoutProfileStatusNewMultiPhotoStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivBon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final ShapeableImageView ivStatusPhoto;

  private ItemLayoutProfileStatusNewMultiPhotoStatusBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLayoutProfileStatusNewMultiPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewMultiPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_multi_photo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewMultiPhotoStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is another type. It never sets id, so the
      // exception below cannot name the root.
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

      return new ItemLayoutProfileStatusNewMultiPhotoStatusBinding((ConstraintLayout) rootView,
          clStatusContent, ivBon, ivStatusIcon, ivStatusPhoto);
    }
    // Reached only by break, with id still holding the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
