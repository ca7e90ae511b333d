/*
 * Binds one picker cell layout to typed view references: inflate turns the layout resource into a
 * view tree and passes its root to bind, which finds five child views by id and hands them with
 * the root to the private constructor. An instance exists only after every lookup has succeeded,
 * so none of the public fields is null, and the references stay fixed for the life of the binding.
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
import com.rallenia.obteto.gallery.picker.widget.SquareConstraintLayout;

public final class LayoutGalleryPickerItemBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGalleryPreviewResponseRange;

  @NonNull
  public final AppCompatImageView ivGalleryPick;

  @NonNull
  public final AppCompatImageView ivGalleryPreviewEnter;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final TextView tvVideoDuration;

  private LayoutGalleryPickerItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull FrameLayout flGalleryPreviewResponseRange, @NonNull AppCompatImageView ivGalleryPick,
      @NonNull AppCompatImageView ivGalleryPreviewEnter, @NonNull AppCompatImageView ivGif,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.flGalleryPreviewResponseRange = flGalleryPreviewResponseRange;
    this.ivGalleryPick = ivGalleryPick;
    this.ivGalleryPreviewEnter = ivGalleryPreviewEnter;
    this.ivGif = ivGif;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the inflater uses the parent only for layout
   * params, and then adds the root itself. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static LayoutGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order and stops at the first one not found, so only one
   * missing id is reported even when several are absent. rootView itself must be a
   * SquareConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutGalleryPickerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_gallery_preview_response_range;
      FrameLayout flGalleryPreviewResponseRange = ViewBindings.findChildViewById(rootView, id);
      if (flGalleryPreviewResponseRange == null) {
        break missingId;
      }

      id = R.id.iv_gallery_pick;
      AppCompatImageView ivGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPick == null) {
        break missingId;
      }

      id = R.id.iv_gallery_preview_enter;
      AppCompatImageView ivGalleryPreviewEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPreviewEnter == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new LayoutGalleryPickerItemBinding((SquareConstraintLayout) rootView,
          flGalleryPreviewResponseRange, ivGalleryPick, ivGalleryPreviewEnter, ivGif,
          tvVideoDuration);
    }
    // Reached only by a break, when id holds the last id assigned. For example, it holds
    // R.id.iv_gallery_pick when the frame was found but the pick icon was not, and that id's full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
