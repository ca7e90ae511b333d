/*
 * Binds the layout_gallery_im_picture_preview layout to its ConstraintLayout root and five
 * children: a guideline, a send button, a back image, a RecyclerView and a ViewPager2. inflate
 * builds the hierarchy without attaching it, optionally adds it to parent, and then delegates to
 * bind. bind resolves each child by id and throws NullPointerException naming the first one it
 * cannot find. A returned binding therefore has every reference set.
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

public final class LayoutGalleryImPicturePreviewBinding implements LayoutBinding {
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

  public LayoutGalleryImPicturePreviewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGalleryImPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes get no container to produce params for, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's root, not parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.layout_gallery_im_picture_preview, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView is called
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // findViewById searches only within this root's hierarchy. Reusing the same id names as
      // LayoutGalleryImBinding does not make the two bindings see each other's views.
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

      // Matches on id and declared type only. The list and pager come back as bare widgets, and
      // attaching adapters is left to the caller.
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

      // Casts the root to ConstraintLayout, so bind fails with ClassCastException if the layout's
      // root element is another type.
      return new LayoutGalleryImPicturePreviewBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGallerySend, ivGalleryImBack, rvGalleryImList, vpGalleryImPreview);
    }
    // id still holds the value from the lookup that returned null, because each step assigns id
    // before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
