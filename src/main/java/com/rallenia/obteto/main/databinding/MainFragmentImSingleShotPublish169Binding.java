/*
 * Binds the 16:9 publish layout: a back button, a send button, a pinch-zoomable image, a player
 * container, a VideoPrepareView and a Guideline. inflate creates the layout and passes its root to
 * bind, and bind looks up the six child views by id in declaration order. bind builds the binding
 * only if all six are found; otherwise it throws, naming the first missing id.
 */
package com.rallenia.obteto.main.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.PinchImageView;
import com.rallenia.obteto.gallery.picker.widget.VideoPrepareView;
import com.rallenia.obteto.main.R;

public final class MainFragmentImSingleShotPublish169Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnGalleryImSend;

  @NonNull
  public final AppCompatImageView ivGalleryImBack;

  @NonNull
  public final PinchImageView ivSingleShotPublish;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final VideoPrepareView prepareView;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private MainFragmentImSingleShotPublish169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnGalleryImSend,
      @NonNull AppCompatImageView ivGalleryImBack, @NonNull PinchImageView ivSingleShotPublish,
      @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGalleryImSend = btnGalleryImSend;
    this.ivGalleryImBack = ivGalleryImBack;
    this.ivSingleShotPublish = ivSingleShotPublish;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching happens below so
    // that the layout's own root is returned.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_publish_16_9, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotPublish169Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one not found is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id just tried, which is what the
    // message reports.
    missingId: {
      id = R.id.bottom_guideline;
      // The lookup skips the root itself, and a view with this id that is not a Guideline fails
      // with ClassCastException at this assignment.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      AppCompatButton btnGalleryImSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryImSend == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_back;
      AppCompatImageView ivGalleryImBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImBack == null) {
        break missingId;
      }

      id = R.id.iv_single_shot_publish;
      PinchImageView ivSingleShotPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleShotPublish == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      VideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new MainFragmentImSingleShotPublish169Binding((ConstraintLayout) rootView,
          bottomGuideline, btnGalleryImSend, ivGalleryImBack, ivSingleShotPublish, playerContainer,
          prepareView);
    }
    // The message gives the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
