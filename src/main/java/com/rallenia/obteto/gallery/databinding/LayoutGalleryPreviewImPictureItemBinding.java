/*
 * Binds one picture page of the preview: inflate builds the view tree, and bind finds two image
 * views by id, a SubsamplingScaleImageView and a PinchImageView, and stores them with the
 * FrameLayout root. Both must be present, and the first one missing stops binding with an
 * exception naming its id.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.PinchImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryPreviewImPictureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivLongPictureShower;

  @NonNull
  public final PinchImageView pvGalleryItemShow;

  private LayoutGalleryPreviewImPictureItemBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView ivLongPictureShower,
      @NonNull PinchImageView pvGalleryItemShow) {
    this.rootView = rootView;
    this.ivLongPictureShower = ivLongPictureShower;
    this.pvGalleryItemShow = pvGalleryItemShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only lends layout params, and attaching
    // happens via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_preview_im_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_long_picture_shower is checked first, so if both ids are absent the exception names it
      // rather than pv_gallery_item_show.
      id = R.id.iv_long_picture_shower;
      SubsamplingScaleImageView ivLongPictureShower = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPictureShower == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView pvGalleryItemShow = ViewBindings.findChildViewById(rootView, id);
      if (pvGalleryItemShow == null) {
        break missingId;
      }

      // Both fields are non-null here because each null lookup has already broken out. The root
      // must be a FrameLayout for the cast to pass.
      return new LayoutGalleryPreviewImPictureItemBinding((FrameLayout) rootView,
          ivLongPictureShower, pvGalleryItemShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
