/*
 * Binds the layout_gallery_im_preview_select_item layout to its ConstraintLayout root and four
 * children. These are a RoundSquareConstraintLayout container, two image views and a
 * MaterialCardView. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and then pass it to bind. bind checks the four ids in field order and throws
 * NullPointerException naming the first one absent, so any instance it returns has every field
 * filled.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.gallery.R;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.google.android.material.card.MaterialCardView;

import unnamed.LayoutBinding;

public final class LayoutGalleryImPreviewSelectItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final AppCompatImageView ivGalleryImSelectItem;

  @NonNull
  public final AppCompatImageView ivGalleryImSelector;

  @NonNull
  public final MaterialCardView viewGalleryImSelectShader;

  /**
   * Performs plain assignment; consistency between these views and rootView is established only by
   * bind.
   */
  public LayoutGalleryImPreviewSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull AppCompatImageView ivGalleryImSelectItem,
      @NonNull AppCompatImageView ivGalleryImSelector,
      @NonNull MaterialCardView viewGalleryImSelectShader) {
    this.rootView = rootView;
    this.clRoundContainer = clRoundContainer;
    this.ivGalleryImSelectItem = ivGalleryImSelectItem;
    this.ivGalleryImSelector = ivGalleryImSelector;
    this.viewGalleryImSelectShader = viewGalleryImSelectShader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created without parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout's root, so bind can cast it,
    // whether or not a parent is supplied.
    View root = inflater.inflate(R.layout.layout_gallery_im_preview_select_item, parent, false);
    // parent must be non-null when attachToParent is true, because parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This layout shares cl_round_container and iv_gallery_im_select_item with the picture
      // preview item. Lookups are limited to this root, so the bindings do not interfere.
      id = R.id.cl_round_container;
      RoundSquareConstraintLayout clRoundContainer = rootView.findViewById(id);
      if (clRoundContainer == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_select_item;
      AppCompatImageView ivGalleryImSelectItem = rootView.findViewById(id);
      if (ivGalleryImSelectItem == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_selector;
      AppCompatImageView ivGalleryImSelector = rootView.findViewById(id);
      if (ivGalleryImSelector == null) {
        break missingId;
      }

      id = R.id.view_gallery_im_select_shader;
      MaterialCardView viewGalleryImSelectShader = rootView.findViewById(id);
      if (viewGalleryImSelectShader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout triggers ClassCastException here, and only after all
      // four children were found.
      return new LayoutGalleryImPreviewSelectItemBinding((ConstraintLayout) rootView,
          clRoundContainer, ivGalleryImSelectItem, ivGalleryImSelector, viewGalleryImSelectShader);
    }
    // id holds the first id whose findViewById returned null; that is the only way control reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
