/*
 * Binds the views of the main_fragment_im_single_shot_publish layout to typed, non-null fields.
 * inflate inflates that layout and passes the root to bind. bind resolves six children by ID in a
 * fixed order and throws, naming the first one not found, if any is absent. The view set matches
 * the 16_9 binding, except that the bottom_guideline view is held as a plain View.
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

import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.gallery.picker.widget.VideoPrepareView;
import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImSingleShotPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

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
   * Assigns the references without checks; non-null is guaranteed only when the instance comes
   * from bind.
   */
  public MainFragmentImSingleShotPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton sendButton,
      @NonNull AppCompatImageView backImage, @NonNull PinchImageView singleShotImage,
      @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static MainFragmentImSingleShotPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so root layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R$layout.main_fragment_im_single_shot_publish, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotPublishBinding bind(@NonNull View rootView) {
    // The last assigned ID is the one reported if the labeled block is left early.
    int id;
    missingId: {
      id = R$id.bottom_guideline;
      // This lookup has no cast, so any view type carrying bottom_guideline in this layout is
      // accepted.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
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

      // Reached only when all six lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MainFragmentImSingleShotPublishBinding((ConstraintLayout) rootView, bottomView,
          sendButton, backImage, singleShotImage, playerContainer, prepareView);
    }
    // Converts the numeric ID into its resource name, so the exception message shows the entry
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
