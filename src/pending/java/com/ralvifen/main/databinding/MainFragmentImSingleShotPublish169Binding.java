/*
 * Binds the views of the main_fragment_im_single_shot_publish_16_9 layout to typed, non-null
 * fields. Both inflate overloads inflate that layout and pass the root to bind. bind looks up six
 * children by ID in a fixed order and builds the binding only when every one is found. Callers
 * then reach the tree through getRoot or the public fields.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.gallery.picker.widget.VideoPrepareView;
import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImSingleShotPublish169Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final PinchImageView singleShotImage;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final VideoPrepareView prepareView;

  /**
   * Stores the references exactly as passed and checks nothing; only bind guarantees that each one
   * was actually found under the root.
   */
  public MainFragmentImSingleShotPublish169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton sendButton,
      @NonNull AppCompatImageView backImage, @NonNull PinchImageView singleShotImage,
      @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.sendButton = sendButton;
    this.backImage = backImage;
    this.singleShotImage = singleShotImage;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. The
    // parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R$layout.main_fragment_im_single_shot_publish_16_9, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view, in lookup
    // order, that was not found.
    int id;
    missingId: {
      id = R$id.bottom_guideline;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this ID has a different type.
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R$id.btn_gallery_im_send;
      AppCompatButton sendButton = (AppCompatButton) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R$id.iv_gallery_im_back;
      AppCompatImageView backImage = (AppCompatImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R$id.iv_single_shot_publish;
      PinchImageView singleShotImage = (PinchImageView) rootView.findViewById(id);
      if (singleShotImage == null) {
        break missingId;
      }

      id = R$id.player_container;
      FrameLayout playerContainer = (FrameLayout) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R$id.prepare_view;
      VideoPrepareView prepareView = (VideoPrepareView) rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new MainFragmentImSingleShotPublish169Binding((ConstraintLayout) rootView,
          bottomGuideline, sendButton, backImage, singleShotImage, playerContainer, prepareView);
    }
    // getResourceName returns the full package:id/entry form. For example, a missing send button
    // gives "Missing required view with ID: <package>:id/btn_gallery_im_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
