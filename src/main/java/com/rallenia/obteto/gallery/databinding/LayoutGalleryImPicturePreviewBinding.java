/*
 * Binds the layout_gallery_im_picture_preview layout to typed fields. The root is a
 * ConstraintLayout holding a ViewPager2, a RecyclerView, a back image, a send button and a
 * guideline. inflate builds the tree and calls bind. bind resolves the five ids in a fixed order
 * and either returns a binding with every field set or throws naming the first id it could not
 * find. Callers work with the widgets through the public fields and with the tree through getRoot.
 */
package com.rallenia.obteto.gallery.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryImPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnGalleryImSend;

  @NonNull
  public final AppCompatImageView ivGalleryImBack;

  @NonNull
  public final RecyclerView rvGalleryImList;

  @NonNull
  public final ViewPager2 vpGalleryImPreview;

  @NonNull
  public static LayoutGalleryImPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here. Attaching happens separately
    // through addView, so bind always sees the preview root and not the parent.
    View root = inflater.inflate(R.layout.layout_gallery_im_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutGalleryImPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnGalleryImSend,
      @NonNull AppCompatImageView ivGalleryImBack, @NonNull RecyclerView rvGalleryImList,
      @NonNull ViewPager2 vpGalleryImPreview) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGalleryImSend = btnGalleryImSend;
    this.ivGalleryImBack = ivGalleryImBack;
    this.rvGalleryImList = rvGalleryImList;
    this.vpGalleryImPreview = vpGalleryImPreview;
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, and a null result breaks straight to the
    // throw. For example, if the back image and everything before it are found but
    // rv_gallery_im_list is not, id stays R.id.rv_gallery_im_list and the pager lookup is skipped.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      // The send view must be an AppCompatButton; any other class found under this id causes a
      // ClassCastException from the cast.
      AppCompatButton btnGalleryImSend = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryImSend == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_back;
      AppCompatImageView ivGalleryImBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImBack == null) {
        break missingId;
      }

      id = R.id.rv_gallery_im_list;
      RecyclerView rvGalleryImList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryImList == null) {
        break missingId;
      }

      id = R.id.vp_gallery_im_preview;
      ViewPager2 vpGalleryImPreview = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpGalleryImPreview == null) {
        break missingId;
      }

      // All five children are non-null at this point. The root cast requires the inflated root to
      // be a ConstraintLayout.
      return new LayoutGalleryImPicturePreviewBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGalleryImSend, ivGalleryImBack, rvGalleryImList, vpGalleryImPreview);
    }
    // Resolves the failing id to its "<package>:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
