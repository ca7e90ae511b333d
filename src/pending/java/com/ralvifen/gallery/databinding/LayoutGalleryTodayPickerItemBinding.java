/*
 * Holds the views of the today picker item layout in final fields, so callers can reach them
 * without their own lookups. The flow runs from inflate, which builds the view tree, to bind,
 * which finds seven required children by ID, and then to the constructor, which stores them along
 * with the root. bind casts the root to RoundSquareConstraintLayout only after every child lookup
 * has succeeded. Callers can also skip inflate and call bind on a tree built elsewhere, as long as
 * that tree has the same IDs and root type.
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

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryTodayPickerItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns this same reference, and all the other fields are
   * its descendants, found by findViewById.
   */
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

  public LayoutGalleryTodayPickerItemBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull FrameLayout flGallerySelectResponseRange, @NonNull AppCompatImageView ivGalleryPick,
      @NonNull AppCompatImageView ivGallerySelect, @NonNull View selectedPictureShader,
      @NonNull TextView tvOrderedNumber, @NonNull TextView tvVideoDuration,
      @NonNull View unselectedPictureShader) {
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
  public static LayoutGalleryTodayPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater creates no layout params for the root, so the root's
    // layout_ attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTodayPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it.
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view that bind expects.
    View root = inflater.inflate(R.layout.layout_gallery_today_picker_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTodayPickerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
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

      // The root is cast here, after all lookups, so a root of another type throws
      // ClassCastException only once all seven children have been found.
      return new LayoutGalleryTodayPickerItemBinding((RoundSquareConstraintLayout) rootView,
          flGallerySelectResponseRange, ivGalleryPick, ivGallerySelect, selectedPictureShader,
          tvOrderedNumber, tvVideoDuration, unselectedPictureShader);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching. For example, if iv_gallery_select is absent, the message names that ID, and the
    // two lookups before it have already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
