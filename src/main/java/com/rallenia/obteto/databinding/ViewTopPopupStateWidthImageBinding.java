/*
 * Wraps one inflated popup layout and keeps direct references to its click area, rounded image and
 * three preview icons, so callers avoid repeated lookups. A caller gets an instance from inflate,
 * which inflates the layout resource and delegates to bind, or by calling bind on a root it
 * inflated itself. bind looks up each required child by ID in a fixed order and stops at the first
 * one that is absent, throwing with that ID's resource name. The root must be a ConstraintLayout,
 * and container ends up as the same object as rootView.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTopPopupStateWidthImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View click;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child for this
   * field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedImageView imageContent;

  @NonNull
  public final AppCompatImageView previewLiveOn;

  @NonNull
  public final AppCompatImageView previewMultiPhoto;

  @NonNull
  public final AppCompatImageView previewVideo;

  public ViewTopPopupStateWidthImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View click, @NonNull ConstraintLayout container,
      @NonNull RoundedImageView imageContent, @NonNull AppCompatImageView previewLiveOn,
      @NonNull AppCompatImageView previewMultiPhoto, @NonNull AppCompatImageView previewVideo) {
    this.rootView = rootView;
    this.click = click;
    this.container = container;
    this.imageContent = imageContent;
    this.previewLiveOn = previewLiveOn;
    this.previewMultiPhoto = previewMultiPhoto;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ViewTopPopupStateWidthImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopPopupStateWidthImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView is called separately afterwards. The
    // parent still supplies layout params, and it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_top_popup_state_width_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopPopupStateWidthImageBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still set to the ID just tried. For
    // example, a layout without preview_live_on reaches the throw with id equal to
    // R.id.preview_live_on, so the message names that resource.
    missingId: {
      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      // The cast runs after the click lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once click has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_content;
      RoundedImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.preview_live_on;
      AppCompatImageView previewLiveOn = rootView.findViewById(id);
      if (previewLiveOn == null) {
        break missingId;
      }

      id = R.id.preview_multi_photo;
      AppCompatImageView previewMultiPhoto = rootView.findViewById(id);
      if (previewMultiPhoto == null) {
        break missingId;
      }

      id = R.id.preview_video;
      AppCompatImageView previewVideo = rootView.findViewById(id);
      if (previewVideo == null) {
        break missingId;
      }

      return new ViewTopPopupStateWidthImageBinding((ConstraintLayout) rootView, click, container,
          imageContent, previewLiveOn, previewMultiPhoto, previewVideo);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and it throws
    // Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
