/*
 * Binds the layout_gallery_im_picker_item layout, whose root is a RoundSquareConstraintLayout, to
 * seven typed child references. These are a frame layout, two image views, two plain views, and
 * two text views. inflate creates the hierarchy and hands its root to bind. bind checks each child
 * in the order its fields are declared and stops at the first missing one. Every instance
 * therefore exposes all seven views, with non-null references matching the annotations.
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
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;

import unnamed.LayoutBinding;

public final class LayoutGalleryImPickerItemBinding implements LayoutBinding {
  @NonNull
  public final RoundSquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGallerySelectResponseRange;

  @NonNull
  public final AppCompatImageView ivGalleryPick;

  @NonNull
  public final AppCompatImageView ivGallerySelect;

  @NonNull
  public final View selectedPictureShader;

  @NonNull
  public final TextView tvOrderedNumber;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final View unselectedPictureShader;

  /**
   * Stores references only; nothing here checks that they belong to one hierarchy or that the root
   * matches, which is left to bind.
   */
  public LayoutGalleryImPickerItemBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull FrameLayout flGallerySelectResponseRange,
      @NonNull AppCompatImageView ivGalleryPick, @NonNull AppCompatImageView ivGallerySelect,
      @NonNull View selectedPictureShader, @NonNull TextView tvOrderedNumber,
      @NonNull TextView tvVideoDuration, @NonNull View unselectedPictureShader) {
    this.rootView = rootView;
    this.flGallerySelectResponseRange = flGallerySelectResponseRange;
    this.ivGalleryPick = ivGalleryPick;
    this.ivGallerySelect = ivGallerySelect;
    this.selectedPictureShader = selectedPictureShader;
    this.tvOrderedNumber = tvOrderedNumber;
    this.tvVideoDuration = tvVideoDuration;
    this.unselectedPictureShader = unselectedPictureShader;
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item root is built without parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself; a given parent still supplies
    // layout params, which lets the root size to that container.
    View root = inflater.inflate(R.layout.layout_gallery_im_picker_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run from top to bottom, and each overwrites id before it runs. If both
      // ivGallerySelect and tvVideoDuration were missing, only iv_gallery_select would be reported
      // because the break happens there.
      id = R.id.fl_gallery_select_response_range;
      FrameLayout flGallerySelectResponseRange = rootView.findViewById(id);
      if (flGallerySelectResponseRange == null) {
        break missingId;
      }

      id = R.id.iv_gallery_pick;
      AppCompatImageView ivGalleryPick = rootView.findViewById(id);
      if (ivGalleryPick == null) {
        break missingId;
      }

      id = R.id.iv_gallery_select;
      AppCompatImageView ivGallerySelect = rootView.findViewById(id);
      if (ivGallerySelect == null) {
        break missingId;
      }

      // The two shader views are typed as plain View, so any view class with these ids satisfies
      // the lookup.
      id = R.id.selected_picture_shader;
      View selectedPictureShader = rootView.findViewById(id);
      if (selectedPictureShader == null) {
        break missingId;
      }

      id = R.id.tv_ordered_number;
      TextView tvOrderedNumber = rootView.findViewById(id);
      if (tvOrderedNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.unselected_picture_shader;
      View unselectedPictureShader = rootView.findViewById(id);
      if (unselectedPictureShader == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RoundSquareConstraintLayout; a root of
      // another type throws ClassCastException even when all seven children exist.
      return new LayoutGalleryImPickerItemBinding((RoundSquareConstraintLayout) rootView,
          flGallerySelectResponseRange, ivGalleryPick, ivGallerySelect, selectedPictureShader,
          tvOrderedNumber, tvVideoDuration, unselectedPictureShader);
    }
    // Only the break paths reach this point, so id always names a view that was actually looked up
    // and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
