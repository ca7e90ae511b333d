/*
 * Binds the layout_gallery_im_preview layout to its ConstraintLayout root plus a guideline, a send
 * button, a back image, a RecyclerView and a ViewPager2. It has the same field set and lookup
 * order as LayoutGalleryImPicturePreviewBinding but inflates a different layout resource. Each
 * binding therefore depends only on its own layout file. inflate builds and optionally attaches
 * the hierarchy, then bind resolves each child and fails on the first absent id.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.gallery.R;

import unnamed.LayoutBinding;

public final class LayoutGalleryImPreviewBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnGallerySend;

  @NonNull
  public final AppCompatImageView ivGalleryImBack;

  @NonNull
  public final RecyclerView rvGalleryImList;

  @NonNull
  public final ViewPager2 vpGalleryImPreview;

  /**
   * Stores the given references unchanged; bind is the only shown caller, and it passes views
   * already checked for null.
   */
  public LayoutGalleryImPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnGallerySend,
      @NonNull AppCompatImageView ivGalleryImBack, @NonNull RecyclerView rvGalleryImList,
      @NonNull ViewPager2 vpGalleryImPreview) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGallerySend = btnGallerySend;
    this.ivGalleryImBack = ivGalleryImBack;
    this.rvGalleryImList = rvGalleryImList;
    this.vpGalleryImPreview = vpGalleryImPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without parent layout params and leaves it unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind can cast, while a non-null parent
    // still contributes layout params.
    View root = inflater.inflate(R.layout.layout_gallery_im_preview, parent, false);
    // A true attachToParent relies on parent being non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Each of the five lookups assigns id first. A missing view at any step leaves id pointing
      // at that view when the break reaches the throw.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      AppCompatButton btnGallerySend = rootView.findViewById(id);
      if (btnGallerySend == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_back;
      AppCompatImageView ivGalleryImBack = rootView.findViewById(id);
      if (ivGalleryImBack == null) {
        break missingId;
      }

      id = R.id.rv_gallery_im_list;
      RecyclerView rvGalleryImList = rootView.findViewById(id);
      if (rvGalleryImList == null) {
        break missingId;
      }

      id = R.id.vp_gallery_im_preview;
      ViewPager2 vpGalleryImPreview = rootView.findViewById(id);
      if (vpGalleryImPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root element makes this cast throw
      // ClassCastException after all children were found.
      return new LayoutGalleryImPreviewBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGallerySend, ivGalleryImBack, rvGalleryImList, vpGalleryImPreview);
    }
    // Converts the recorded id to its package:id/name form so the exception names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
