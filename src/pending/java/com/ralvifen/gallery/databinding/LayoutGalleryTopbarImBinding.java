/*
 * Holds the views of the IM variant of the gallery top bar. inflate builds the tree and passes it
 * to bind, which checks four required children by ID and then builds the binding around them. The
 * root is stored twice, as rootView and as container, and both fields point to one object. The
 * root must be a ConstraintLayout, and this is checked before the children are looked up.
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
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryTopbarImBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because both are set from the single cast of the root in
   * bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivGalleryBack;

  @NonNull
  public final ImageView ivGalleryTitleImg;

  @NonNull
  public final Guideline topGuideline1;

  @NonNull
  public final TextView tvGalleryTitle;

  public LayoutGalleryTopbarImBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivGalleryBack,
      @NonNull ImageView ivGalleryTitleImg, @NonNull Guideline topGuideline1,
      @NonNull TextView tvGalleryTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivGalleryBack = ivGalleryBack;
    this.ivGalleryTitleImg = ivGalleryTitleImg;
    this.topGuideline1 = topGuideline1;
    this.tvGalleryTitle = tvGalleryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTopbarImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTopbarImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent. The
    // parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.layout_gallery_topbar_im, parent, false);
    // The caller must supply a parent whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTopbarImBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast precedes the child lookups, so a wrong root type throws ClassCastException before
      // any missing-ID check can run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_gallery_back;
      ImageView ivGalleryBack = rootView.findViewById(id);
      if (ivGalleryBack == null) {
        break missingId;
      }

      id = R.id.iv_gallery_title_img;
      ImageView ivGalleryTitleImg = rootView.findViewById(id);
      if (ivGalleryTitleImg == null) {
        break missingId;
      }

      id = R.id.top_guideline1;
      Guideline topGuideline1 = rootView.findViewById(id);
      if (topGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_gallery_title;
      TextView tvGalleryTitle = rootView.findViewById(id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      return new LayoutGalleryTopbarImBinding((ConstraintLayout) rootView, container, ivGalleryBack,
          ivGalleryTitleImg, topGuideline1, tvGalleryTitle);
    }
    // id is whichever lookup last returned null. Lookups stop at the first miss, so later children
    // are never checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
