/*
 * Holds the two image views of a picture item layout, a subsampling image view and a pinch image
 * view, under a frame layout root. inflate builds the hierarchy from the layout resource and
 * passes its root to bind. bind looks up each child by ID and constructs the holder only when both
 * exist; otherwise it throws a NullPointerException naming the first absent one.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView;
import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryPreviewImPictureItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView longPictureShower;

  @NonNull
  public final PinchImageView pictureView;

  public LayoutGalleryPreviewImPictureItemBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView longPictureShower, @NonNull PinchImageView pictureView) {
    this.rootView = rootView;
    this.longPictureShower = longPictureShower;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the item gets no layout params from a container, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps attachment optional; parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_preview_im_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewImPictureItemBinding bind(@NonNull View rootView) {
    // id tracks the view currently being sought, so the message after a break names the right one.
    int id;
    missingId: {
      // The subsampling view is checked first, so when both views are missing the message names
      // this ID.
      id = R.id.iv_long_picture_shower;
      SubsamplingScaleImageView longPictureShower = rootView.findViewById(id);
      if (longPictureShower == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one, or a
      // ClassCastException follows.
      return new LayoutGalleryPreviewImPictureItemBinding((FrameLayout) rootView,
          longPictureShower, pictureView);
    }
    // getResourceName converts the numeric ID that failed into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
