/*
 * Binds one cell of the layout_gallery_picker_item layout, whose root is a SquareConstraintLayout.
 * The cell's children are a preview FrameLayout, two AppCompatImageViews and a video duration
 * label. inflate builds the cell and bind looks up the four children by id in a fixed order. It
 * returns a binding holding them, or throws NullPointerException naming the first one not found.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.R;
import com.ralvifen.gallery.picker.widget.SquareConstraintLayout;

import unnamed.pp;

public final class LayoutGalleryPickerItemBinding implements pp {
  /**
   * Typed as SquareConstraintLayout, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final AppCompatImageView ivPick;

  @NonNull
  public final AppCompatImageView ivPreviewEnter;

  @NonNull
  public final TextView tvVideoDuration;

  public LayoutGalleryPickerItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull AppCompatImageView ivPick,
      @NonNull AppCompatImageView ivPreviewEnter, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivPick = ivPick;
    this.ivPreviewEnter = ivPreviewEnter;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the cell root itself is returned; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_gallery_picker_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPickerItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root is not cast up front, so all four lookups run before its type is checked.
      id = R.id.fl_gallery_preview_response_range;
      FrameLayout flPreview = rootView.findViewById(id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_gallery_pick;
      AppCompatImageView ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.iv_gallery_preview_enter;
      AppCompatImageView ivPreviewEnter = rootView.findViewById(id);
      if (ivPreviewEnter == null) {
        break missingId;
      }

      // For example, if all but tv_video_duration are found, the thrown message names
      // tv_video_duration.
      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a SquareConstraintLayout, but
      // only after every child has been found.
      return new LayoutGalleryPickerItemBinding((SquareConstraintLayout) rootView, flPreview, ivPick,
          ivPreviewEnter, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
