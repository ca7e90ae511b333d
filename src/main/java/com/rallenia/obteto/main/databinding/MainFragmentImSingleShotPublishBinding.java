/*
 * Binds the publish layout that has the same six view ids as the 16:9 variant but inflates a
 * different layout resource. bottomGuideline is typed as plain View here, so any view class with
 * that id is accepted. inflate creates the layout and hands the root to bind, which resolves the
 * views in order and builds the binding only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.PinchImageView;
import com.rallenia.obteto.gallery.picker.widget.VideoPrepareView;
import com.rallenia.obteto.main.R;

public final class MainFragmentImSingleShotPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGuideline;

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
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MainFragmentImSingleShotPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGuideline, @NonNull AppCompatButton btnGalleryImSend,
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
  public static MainFragmentImSingleShotPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root itself; a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_publish, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotPublishBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one not found is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.bottom_guideline;
      // Declared as View, so unlike the typed lookups below, any view class with this id passes;
      // the root itself is not searched.
      View bottomGuideline = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all six checks passed, and the cast requires a ConstraintLayout root.
      return new MainFragmentImSingleShotPublishBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGalleryImSend, ivGalleryImBack, ivSingleShotPublish, playerContainer, prepareView);
    }
    // Converts the failing numeric id into its readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
