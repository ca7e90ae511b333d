/*
 * Binds the layout_gallery_im_preview layout to typed fields, with a ConstraintLayout root. bind
 * finds a guideline, a send button, a back image, a RecyclerView and a ViewPager2 under that root
 * and stores them in final fields. inflate produces the tree and passes its root to bind. If any
 * of the five ids cannot be found, bind throws naming the first absent one, so callers either get
 * a fully populated binding or an exception.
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

public final class LayoutGalleryImPreviewBinding implements ViewBinding {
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
  public static LayoutGalleryImPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build correct layout params. Attachment is deferred to
    // addView, so bind receives the preview root and not the parent group.
    View root = inflater.inflate(R.layout.layout_gallery_im_preview, parent, false);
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

  private LayoutGalleryImPreviewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGalleryImPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id into id before searching, and the first null result breaks out. For
    // example, if only vp_gallery_im_preview is absent, the four earlier lookups succeed and id
    // holds R.id.vp_gallery_im_preview when the throw runs.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      // The cast requires the send view to be an AppCompatButton; a different class under this id
      // fails with ClassCastException.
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
      // The list view must be a RecyclerView; the cast enforces that before the null check.
      RecyclerView rvGalleryImList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryImList == null) {
        break missingId;
      }

      id = R.id.vp_gallery_im_preview;
      ViewPager2 vpGalleryImPreview = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpGalleryImPreview == null) {
        break missingId;
      }

      // All five children are non-null here. A root that is not a ConstraintLayout fails at this
      // cast.
      return new LayoutGalleryImPreviewBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGalleryImSend, ivGalleryImBack, rvGalleryImList, vpGalleryImPreview);
    }
    // Converts the stored id into its "<package>:id/name" form so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
