/*
 * Gives typed access to a pager item whose FrameLayout root holds a PinchImageView and a
 * SubsamplingScaleImageView. inflate builds the tree from the layout resource without attaching
 * it, adds it to a parent only when asked, and passes it to bind. bind looks up both image views
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_photo_reply_pager_item
 */
public final class MainLayoutPhotoReplyPagerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PinchImageView galleryItemImage;

  @NonNull
  public final SubsamplingScaleImageView longPictureShower;

  /**
   * Two image views, the pinch view and the subsampling view, are both required; bind checks each
   * one.
   */
  public MainLayoutPhotoReplyPagerItemBinding(@NonNull FrameLayout root,
      @NonNull PinchImageView galleryItemImage,
      @NonNull SubsamplingScaleImageView longPictureShower) {
    this.root = root;
    this.galleryItemImage = galleryItemImage;
    this.longPictureShower = longPictureShower;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutPhotoReplyPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root is built without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPhotoReplyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached using the parent's layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_photo_reply_pager_item, parent, false);
    // The one-argument overload always passes false here, so addView only runs when a caller of
    // the three-argument form passes a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPhotoReplyPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. If both views are missing, only the PinchImageView's ID is
    // reported, because the first failure breaks out of the block.
    missingId: {
      id = R.id.piv_gallery_item_show;
      PinchImageView galleryItemImage = rootView.findViewById(id);
      if (galleryItemImage == null) {
        break missingId;
      }

      id = R.id.siv_long_picture_shower;
      SubsamplingScaleImageView longPictureShower = rootView.findViewById(id);
      if (longPictureShower == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new MainLayoutPhotoReplyPagerItemBinding((FrameLayout) rootView, galleryItemImage,
          longPictureShower);
    }
    // At this point id is the ID assigned just before the lookup that returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
