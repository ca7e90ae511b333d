/*
 * Holds a bottom preview item's delete icon and shapeable image view under a relative layout root.
 * inflate builds the views from the layout resource and hands the root to bind, which looks up
 * both children by ID and constructs the holder only when both are found. A missing child ends
 * bind with a NullPointerException naming that resource.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryTodayBottomPreviewItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final ShapeableImageView imageView;

  public LayoutGalleryTodayBottomPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_today_bottom_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding bind(@NonNull View rootView) {
    // id keeps the current lookup's ID so the exception after a break names the missing view.
    int id;
    missingId: {
      // The delete icon is checked first, so when both children are missing the error names this
      // ID.
      id = R.id.iv_pic_delete;
      AppCompatImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.siv_image_view;
      // The image is assigned to a ShapeableImageView, so the layout must declare that type or a
      // subclass under this ID, or the assignment throws ClassCastException.
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new LayoutGalleryTodayBottomPreviewItemBinding((RelativeLayout) rootView, deleteIcon,
          imageView);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
