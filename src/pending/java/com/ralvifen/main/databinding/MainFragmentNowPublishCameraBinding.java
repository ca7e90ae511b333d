/*
 * Binds the views of the main_fragment_now_publish_camera layout to typed, non-null fields: camera
 * controls (beauty, flash, ratio, close, switch, take picture), a viewfinder fragment container,
 * two guide views, a gallery image and a tips text. inflate creates the tree and passes its root
 * to bind. bind resolves eleven children by ID in a fixed order and also exposes the root a second
 * time as contentLayout. Any child not found ends in an exception naming its ID.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.ralvifen.camera.widget.FlashButton;
import com.ralvifen.camera.widget.RecordButton;
import com.ralvifen.common.view.PublishAspectRatioButton;
import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentNowPublishCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beautyButton;

  @NonNull
  public final FlashButton flashButton;

  @NonNull
  public final PublishAspectRatioButton ratioButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final RecordButton takePictureButton;

  @NonNull
  public final FragmentContainerView viewfinderFragment;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View guidelineBottom;

  @NonNull
  public final ShapeableImageView galleryImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tipsText;

  /**
   * Stores twelve references plus the root as given. rootView and contentLayout are the same
   * object when built by bind.
   */
  public MainFragmentNowPublishCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beautyButton, @NonNull FlashButton flashButton,
      @NonNull PublishAspectRatioButton ratioButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView switchButton, @NonNull RecordButton takePictureButton,
      @NonNull FragmentContainerView viewfinderFragment, @NonNull Guideline guideline,
      @NonNull View guidelineBottom, @NonNull ShapeableImageView galleryImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.beautyButton = beautyButton;
    this.flashButton = flashButton;
    this.ratioButton = ratioButton;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.takePictureButton = takePictureButton;
    this.viewfinderFragment = viewfinderFragment;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.galleryImage = galleryImage;
    this.contentLayout = contentLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs as its
    // argument.
    View root = inflater.inflate(R$layout.main_fragment_now_publish_camera, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding bind(@NonNull View rootView) {
    // Always equals the most recent lookup ID, which the failure path turns into a resource name.
    int id;
    missingId: {
      id = R$id.btn_camera_beauty;
      AppCompatImageView beautyButton = (AppCompatImageView) rootView.findViewById(id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R$id.btn_camera_flash;
      FlashButton flashButton = (FlashButton) rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R$id.btn_camera_ratio;
      // Unlike the 16_9 camera binding, this layout must contain a PublishAspectRatioButton under
      // btn_camera_ratio.
      PublishAspectRatioButton ratioButton = (PublishAspectRatioButton) rootView.findViewById(id);
      if (ratioButton == null) {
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
      RecordButton takePictureButton = (RecordButton) rootView.findViewById(id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R$id.fragment_viewfinder;
      FragmentContainerView viewfinderFragment = (FragmentContainerView) rootView.findViewById(id);
      if (viewfinderFragment == null) {
        break missingId;
      }

      id = R$id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R$id.guidelinebottom;
      // Bound as a plain View with no cast, so the guidelinebottom view may be of any type.
      View guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R$id.iv_now_camera_gallery;
      // The gallery image here must be a ShapeableImageView; another ImageView type under this ID
      // throws ClassCastException.
      ShapeableImageView galleryImage = (ShapeableImageView) rootView.findViewById(id);
      if (galleryImage == null) {
        break missingId;
      }

      // No lookup is done: contentLayout is the root itself, so it can never be missing, and id
      // keeps the gallery image's value until the next lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R$id.tv_record_tips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once already for
      // contentLayout, so both fields point to the same view.
      return new MainFragmentNowPublishCameraBinding((ConstraintLayout) rootView, beautyButton,
          flashButton, ratioButton, closeButton, switchButton, takePictureButton, viewfinderFragment,
          guideline, guidelineBottom, galleryImage, contentLayout, tipsText);
    }
    // For example, a missing tv_record_tips gives a message ending in "id/tv_record_tips", since
    // it is the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
