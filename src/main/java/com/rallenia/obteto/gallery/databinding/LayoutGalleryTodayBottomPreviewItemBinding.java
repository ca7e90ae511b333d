/*
 * Gives typed access to one bottom preview item of the "today" gallery: a RelativeLayout root with
 * a delete icon, a ShapeableImageView and a plain overlay View. inflate creates the item and hands
 * it to bind. bind resolves the three children in order and throws on the first missing one, so a
 * returned binding always has every field set.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryTodayBottomPreviewItemBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPicDelete;

  @NonNull
  public final ShapeableImageView sivImageView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewImageLayer;

  private LayoutGalleryTodayBottomPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPicDelete, @NonNull ShapeableImageView sivImageView,
      @NonNull View viewImageLayer) {
    this.rootView = rootView;
    this.ivPicDelete = ivPicDelete;
    this.sivImageView = sivImageView;
    this.viewImageLayer = viewImageLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the item's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_gallery_today_bottom_preview_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTodayBottomPreviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving the block early keeps the id of the first child not
    // found.
    missingId: {
      id = R.id.iv_pic_delete;
      AppCompatImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      id = R.id.siv_image_view;
      ShapeableImageView sivImageView = ViewBindings.findChildViewById(rootView, id);
      if (sivImageView == null) {
        break missingId;
      }

      id = R.id.view_image_layer;
      // Unlike the other two lookups, this one cannot fail on type, because every view is a View;
      // only a missing id stops bind here.
      View viewImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutGalleryTodayBottomPreviewItemBinding((RelativeLayout) rootView, ivPicDelete,
          sivImageView, viewImageLayer);
    }
    // Turns the missing id into its resource name, for example one ending in "id/iv_pic_delete",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
