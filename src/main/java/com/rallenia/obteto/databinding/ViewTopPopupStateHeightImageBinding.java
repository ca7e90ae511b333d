/*
 * Binds the view_top_popup_state_height_image layout: a ConstraintLayout root holding a click
 * view, a RoundedImageView and three AppCompatImageViews named for live, multi-photo and video
 * previews. inflate builds the tree and calls bind. bind looks up five children by id and fails
 * with a NullPointerException on the first absent one. contentLayout has no id of its own; bind
 * sets it to the root, so rootView and contentLayout then refer to the same object.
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

public final class ViewTopPopupStateHeightImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * click is bound as a plain View, so any view type under R.id.click satisfies bind.
   */
  @NonNull
  public final View click;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as the RoundedImageView library class, so the layout must declare that type or a
   * subclass under image_content.
   */
  @NonNull
  public final RoundedImageView imageContent;

  @NonNull
  public final AppCompatImageView previewLiveOn;

  @NonNull
  public final AppCompatImageView previewMultiPhoto;

  @NonNull
  public final AppCompatImageView previewVideo;

  public ViewTopPopupStateHeightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View click, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundedImageView imageContent, @NonNull AppCompatImageView previewLiveOn,
      @NonNull AppCompatImageView previewMultiPhoto, @NonNull AppCompatImageView previewVideo) {
    this.rootView = rootView;
    this.click = click;
    this.contentLayout = contentLayout;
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

  @NonNull
  public static ViewTopPopupStateHeightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopPopupStateHeightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the branch below adds the view itself, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_top_popup_state_height_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopPopupStateHeightImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as contentLayout, and this cast throws
      // ClassCastException before the remaining lookups if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_content;
      RoundedImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      // The three preview icons are checked in the order live, multi-photo, video, and the first
      // one absent is the one the message names.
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

      return new ViewTopPopupStateHeightImageBinding((ConstraintLayout) rootView, click,
          contentLayout, imageContent, previewLiveOn, previewMultiPhoto, previewVideo);
    }
    // Reached only by a break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
