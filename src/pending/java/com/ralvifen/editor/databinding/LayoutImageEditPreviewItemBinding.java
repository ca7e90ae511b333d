/*
 * Binds the layout_image_edit_preview_item layout: a RelativeLayout root with a delete image and a
 * ShapeableImageView for the picture. Both inflate overloads route the new view through bind,
 * which looks up the two children in order and throws naming the first missing id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.editor.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutImageEditPreviewItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final ShapeableImageView imageView;

  public LayoutImageEditPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this item's root. The manual addView attaches
    // it only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_edit_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names iv_pic_delete.
      id = R.id.iv_pic_delete;
      AppCompatImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.siv_image_view;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new LayoutImageEditPreviewItemBinding((RelativeLayout) rootView, deleteImage,
          imageView);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
