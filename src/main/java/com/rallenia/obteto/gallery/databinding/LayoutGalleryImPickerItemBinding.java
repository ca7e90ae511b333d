/*
 * Binds the layout_gallery_im_picker_item layout, whose root is a RoundSquareConstraintLayout, to
 * typed fields. inflate creates the tree and hands the root to bind. bind looks up eight child
 * views by id and stops at the first one it cannot find. When all eight are found, they are stored
 * in final public fields that callers update directly, while getRoot returns the square root
 * container. The frame, the three images, the two text views and the two shader views must all
 * exist, because none of them is optional here.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;

public final class LayoutGalleryImPickerItemBinding implements ViewBinding {
  @NonNull
  private final RoundSquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGallerySelectResponseRange;

  @NonNull
  public final AppCompatImageView ivGalleryPick;

  @NonNull
  public final AppCompatImageView ivGallerySelect;

  @NonNull
  public final AppCompatImageView ivGif;

  /**
   * Declared as a plain View, so bind accepts any widget class under this id; only its presence is
   * required.
   */
  @NonNull
  public final View selectedPictureShader;

  @NonNull
  public final TextView tvOrderedNumber;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Declared as a plain View like selectedPictureShader; the two are separate views with separate
   * ids.
   */
  @NonNull
  public final View unselectedPictureShader;

  @NonNull
  public static LayoutGalleryImPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params without
    // attaching it. attachToParent is then handled by addView, so bind gets the item root itself.
    View root = inflater.inflate(R.layout.layout_gallery_im_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutGalleryImPickerItemBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull FrameLayout flGallerySelectResponseRange,
      @NonNull AppCompatImageView ivGalleryPick,
      @NonNull AppCompatImageView ivGallerySelect, @NonNull AppCompatImageView ivGif,
      @NonNull View selectedPictureShader, @NonNull TextView tvOrderedNumber,
      @NonNull TextView tvVideoDuration, @NonNull View unselectedPictureShader) {
    this.rootView = rootView;
    this.flGallerySelectResponseRange = flGallerySelectResponseRange;
    this.ivGalleryPick = ivGalleryPick;
    this.ivGallerySelect = ivGallerySelect;
    this.ivGif = ivGif;
    this.selectedPictureShader = selectedPictureShader;
    this.tvOrderedNumber = tvOrderedNumber;
    this.tvVideoDuration = tvVideoDuration;
    this.unselectedPictureShader = unselectedPictureShader;
  }

  @NonNull
  public static LayoutGalleryImPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns eight null checks into one exit. id is reassigned before every
    // lookup, so on a break it names the view that failed. For example, with the first six views
    // present and tv_video_duration absent, the break happens at that check, id holds
    // R.id.tv_video_duration, and unselected_picture_shader is never searched.
    missingId: {
      id = R.id.fl_gallery_select_response_range;
      // The result is cast, so a view under this id that is not a FrameLayout throws
      // ClassCastException before the null check runs.
      FrameLayout flGallerySelectResponseRange = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGallerySelectResponseRange == null) {
        break missingId;
      }

      id = R.id.iv_gallery_pick;
      AppCompatImageView ivGalleryPick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPick == null) {
        break missingId;
      }

      id = R.id.iv_gallery_select;
      AppCompatImageView ivGallerySelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGallerySelect == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.selected_picture_shader;
      // No cast is made for this id, so any view type found under it passes.
      View selectedPictureShader = ViewBindings.findChildViewById(rootView, id);
      if (selectedPictureShader == null) {
        break missingId;
      }

      id = R.id.tv_ordered_number;
      TextView tvOrderedNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.unselected_picture_shader;
      View unselectedPictureShader = ViewBindings.findChildViewById(rootView, id);
      if (unselectedPictureShader == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast fails with ClassCastException
      // if the inflated root is not a RoundSquareConstraintLayout.
      return new LayoutGalleryImPickerItemBinding((RoundSquareConstraintLayout) rootView,
          flGallerySelectResponseRange, ivGalleryPick, ivGallerySelect, ivGif,
          selectedPictureShader, tvOrderedNumber, tvVideoDuration, unselectedPictureShader);
    }
    // The int id that caused the break is turned into its full resource name, so the exception
    // reads, for example, "Missing required view with ID: <package>:id/iv_gif".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
