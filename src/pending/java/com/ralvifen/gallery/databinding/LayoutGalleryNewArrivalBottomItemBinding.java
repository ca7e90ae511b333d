/*
 * Binds one item of the layout_gallery_new_arrival_bottom_item layout: a delete icon, a
 * RoundImageView and a cover label under a ConstraintLayout root. inflate builds the tree and bind
 * finds the three children by id. It returns a binding only when all three are found, and
 * otherwise throws NullPointerException naming the first absent view.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.widget.RoundImageView;
import com.ralvifen.gallery.R;

import unnamed.pp;

public final class LayoutGalleryNewArrivalBottomItemBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final RoundImageView ivPicSelect;

  @NonNull
  public final TextView tvFrontCover;

  public LayoutGalleryNewArrivalBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivPicDelete,
      @NonNull RoundImageView ivPicSelect, @NonNull TextView tvFrontCover) {
    this.rootView = rootView;
    this.clItem = clItem;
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
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself; attaching, if asked,
    // happens on the next step.
    View root = inflater.inflate(R.layout.layout_gallery_new_arrival_bottom_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any child is searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The lookups run in the order delete, select, cover, and the first absent view decides the
      // message. For example, if both iv_pic_select and tv_front_cover are absent, only
      // iv_pic_select is reported.
      id = R.id.iv_pic_delete;
      ImageView ivPicDelete = rootView.findViewById(id);
      if (ivPicDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic_select;
      RoundImageView ivPicSelect = rootView.findViewById(id);
      if (ivPicSelect == null) {
        break missingId;
      }

      id = R.id.tv_front_cover;
      TextView tvFrontCover = rootView.findViewById(id);
      if (tvFrontCover == null) {
        break missingId;
      }

      return new LayoutGalleryNewArrivalBottomItemBinding((ConstraintLayout) rootView, clItem,
          ivPicDelete, ivPicSelect, tvFrontCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
