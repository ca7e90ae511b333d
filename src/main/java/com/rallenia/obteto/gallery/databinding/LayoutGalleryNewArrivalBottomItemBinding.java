/*
 * Wraps the bottom list item layout and exposes its ConstraintLayout root a second time as
 * bottomItemView, along with a delete ImageView, a RoundImageView for the picture and a
 * front-cover TextView. inflate creates the tree and bind resolves the three children in order,
 * throwing with the name of the first one absent, so code holding the binding reads the fields
 * without searching again.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.RoundImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryNewArrivalBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of the root, assigned in bind from rootView rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout bottomItemView;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final RoundImageView ivPicSelect;

  @NonNull
  public final TextView tvFrontCover;

  private LayoutGalleryNewArrivalBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomItemView, @NonNull ImageView ivPicDelete,
      @NonNull RoundImageView ivPicSelect, @NonNull TextView tvFrontCover) {
    this.rootView = rootView;
    this.bottomItemView = bottomItemView;
    this.ivPicDelete = ivPicDelete;
    this.ivPicSelect = ivPicSelect;
    this.tvFrontCover = tvFrontCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is left to addView below;
    // asking to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_gallery_new_arrival_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
      // missing-view checks run.
      ConstraintLayout bottomItemView = (ConstraintLayout) rootView;

      id = R.id.iv_pic_delete;
      ImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      // The declared type is enforced at this assignment: a view with iv_pic_select that is not a
      // RoundImageView throws ClassCastException here, not the missing-view exception.
      id = R.id.iv_pic_select;
      RoundImageView ivPicSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSelect == null) {
        break missingId;
      }

      id = R.id.tv_front_cover;
      TextView tvFrontCover = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontCover == null) {
        break missingId;
      }

      return new LayoutGalleryNewArrivalBottomItemBinding((ConstraintLayout) rootView,
          bottomItemView, ivPicDelete, ivPicSelect, tvFrontCover);
    }
    // id still holds the last id that was tried, which is the missing one, so the message names
    // exactly the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
