/*
 * Binds the views of the main_fragment_now_publish_camera_16_9 layout to typed, non-null fields.
 * These cover the beauty, flash, close, switch and take-picture controls, a rounded container, a
 * fragment container for the viewfinder, a guideline, and the gallery image and its card. inflate
 * creates the tree and hands the root to bind. bind finds ten children by ID in a fixed order and
 * creates the binding only if all ten exist.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.ralvifen.camera.widget.FlashButton;
import com.ralvifen.camera.widget.RecordButton;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentNowPublishCamera169Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beautyButton;

  @NonNull
  public final FlashButton flashButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final RecordButton takePictureButton;

  @NonNull
  public final RoundSquareConstraintLayout roundContainer;

  @NonNull
  public final FragmentContainerView viewfinderFragment;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView galleryImage;

  @NonNull
  public final MaterialCardView galleryEntryCard;

  /**
   * Takes the root plus ten children and stores them unchecked. The null checks and type casts all
   * happen in bind.
   */
  public MainFragmentNowPublishCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beautyButton, @NonNull FlashButton flashButton,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView switchButton,
      @NonNull RecordButton takePictureButton,
      @NonNull RoundSquareConstraintLayout roundContainer,
      @NonNull FragmentContainerView viewfinderFragment, @NonNull Guideline guideline,
      @NonNull AppCompatImageView galleryImage, @NonNull MaterialCardView galleryEntryCard) {
    this.rootView = rootView;
    this.beautyButton = beautyButton;
    this.flashButton = flashButton;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.takePictureButton = takePictureButton;
    this.roundContainer = roundContainer;
    this.viewfinderFragment = viewfinderFragment;
    this.guideline = guideline;
    this.galleryImage = galleryImage;
    this.galleryEntryCard = galleryEntryCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNowPublishCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNowPublishCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. The parent argument only
    // supplies layout params.
    View root = inflater.inflate(R$layout.main_fragment_now_publish_camera_16_9, parent, false);
    // Attaching is done by hand after inflation; a null parent combined with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNowPublishCamera169Binding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the failure path can report exactly which view was absent.
    int id;
    missingId: {
      id = R$id.btn_camera_beauty;
      // Each cast assumes the layout declares this exact type; a different type under the same ID
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView beautyButton = (AppCompatImageView) rootView.findViewById(id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R$id.btn_camera_flash;
      FlashButton flashButton = (FlashButton) rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R$id.camera_close;
      AppCompatImageView closeButton = (AppCompatImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R$id.camera_switch;
      AppCompatImageView switchButton = (AppCompatImageView) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R$id.camera_take_picture;
      // The take-picture control is bound as a RecordButton, so the layout must declare that type
      // for this ID.
      RecordButton takePictureButton = (RecordButton) rootView.findViewById(id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R$id.cl_round_container;
      // The rounded container is bound as a RoundSquareConstraintLayout, so this ID must carry
      // that type in the layout.
      RoundSquareConstraintLayout roundContainer =
          (RoundSquareConstraintLayout) rootView.findViewById(id);
      if (roundContainer == null) {
        break missingId;
      }

      id = R$id.fragment_viewfinder;
      // The container is returned as a plain FragmentContainerView; this lookup does not add or
      // find any fragment inside it.
      FragmentContainerView viewfinderFragment = (FragmentContainerView) rootView.findViewById(id);
      if (viewfinderFragment == null) {
        break missingId;
      }

      id = R$id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R$id.iv_now_camera_gallery;
      AppCompatImageView galleryImage = (AppCompatImageView) rootView.findViewById(id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R$id.view_gallery_entry_select_shader;
      MaterialCardView galleryEntryCard = (MaterialCardView) rootView.findViewById(id);
      if (galleryEntryCard == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The root is cast to ConstraintLayout,
      // which throws if the layout root has another type.
      return new MainFragmentNowPublishCamera169Binding((ConstraintLayout) rootView, beautyButton,
          flashButton, closeButton, switchButton, takePictureButton, roundContainer,
          viewfinderFragment, guideline, galleryImage, galleryEntryCard);
    }
    // For example, if btn_camera_flash is absent after btn_camera_beauty was found, the message
    // ends with "id/btn_camera_flash", since checking stopped at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
