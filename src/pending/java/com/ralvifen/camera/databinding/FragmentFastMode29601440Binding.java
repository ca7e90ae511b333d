/*
 * Binds the fragment_fast_mode_2960_1440 layout: a ConstraintLayout root plus eleven required
 * views found under it. The view kinds match FragmentFastMode169Binding, except that no bottom
 * guideline is looked up or stored. inflate turns the layout into a tree, optionally adds it to a
 * parent, then passes the root to bind. bind searches for each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore never
 * holds a null view.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.camera.R;
import com.ralvifen.camera.mode.ProgressCaptureView;
import com.ralvifen.camera.widget.FlashButton;
import com.ralvifen.camera.widget.PhotoPrintView;
import com.ralvifen.camera.widget.SplashScreenView;

import androidx.viewbinding.ViewBinding;

public final class FragmentFastMode29601440Binding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCameraAspect;

  /**
   * The lookups in bind cast to FlashButton, ProgressCaptureView, PhotoPrintView and
   * SplashScreenView. If the layout gives these ids to other view classes, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FlashButton btnCameraFlash;

  @NonNull
  public final AppCompatImageView btnImportImages;

  @NonNull
  public final AppCompatImageView cameraClose;

  @NonNull
  public final AppCompatImageView cameraMore;

  @NonNull
  public final Space cameraSpace;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final ProgressCaptureView cameraTakePicture;

  @NonNull
  public final Guideline guideCameraTop;

  @NonNull
  public final PhotoPrintView photoPrint;

  @NonNull
  public final SplashScreenView splashScreen;

  /**
   * No argument is checked here. Five parameters share the type AppCompatImageView, so swapping
   * two of them in bind's call would still compile and leave fields pointing at the wrong views.
   */
  public FragmentFastMode29601440Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCameraAspect, @NonNull FlashButton btnCameraFlash,
      @NonNull AppCompatImageView btnImportImages, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraMore, @NonNull Space cameraSpace,
      @NonNull AppCompatImageView cameraSwitch, @NonNull ProgressCaptureView cameraTakePicture,
      @NonNull Guideline guideCameraTop, @NonNull PhotoPrintView photoPrint,
      @NonNull SplashScreenView splashScreen) {
    this.rootView = rootView;
    this.btnCameraAspect = btnCameraAspect;
    this.btnCameraFlash = btnCameraFlash;
    this.btnImportImages = btnImportImages;
    this.cameraClose = cameraClose;
    this.cameraMore = cameraMore;
    this.cameraSpace = cameraSpace;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.guideCameraTop = guideCameraTop;
    this.photoPrint = photoPrint;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastMode29601440Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind gets the layout's own root. attachToParent set to true
   * with a null parent throws at addView.
   */
  @NonNull
  public static FragmentFastMode29601440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fast_mode_2960_1440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown. For example, if guide_camera_top is absent, the eight earlier
   * lookups succeed, the exception names guide_camera_top, and photo_print and splashScreen are
   * never searched for.
   */
  @NonNull
  public static FragmentFastMode29601440Binding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.btn_camera_aspect;
      AppCompatImageView btnCameraAspect = rootView.findViewById(id);
      if (btnCameraAspect == null) {
        break missingId;
      }

      id = R.id.btn_camera_flash;
      FlashButton btnCameraFlash = rootView.findViewById(id);
      if (btnCameraFlash == null) {
        break missingId;
      }

      id = R.id.btn_import_images;
      AppCompatImageView btnImportImages = rootView.findViewById(id);
      if (btnImportImages == null) {
        break missingId;
      }

      id = R.id.camera_close;
      AppCompatImageView cameraClose = rootView.findViewById(id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_more;
      AppCompatImageView cameraMore = rootView.findViewById(id);
      if (cameraMore == null) {
        break missingId;
      }

      id = R.id.camera_space;
      Space cameraSpace = rootView.findViewById(id);
      if (cameraSpace == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView cameraSwitch = rootView.findViewById(id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_take_picture;
      ProgressCaptureView cameraTakePicture = rootView.findViewById(id);
      if (cameraTakePicture == null) {
        break missingId;
      }

      // This is the only Guideline this binding requires; the layout needs no guide_camera_bottom
      // id.
      id = R.id.guide_camera_top;
      Guideline guideCameraTop = rootView.findViewById(id);
      if (guideCameraTop == null) {
        break missingId;
      }

      id = R.id.photo_print;
      PhotoPrintView photoPrint = rootView.findViewById(id);
      if (photoPrint == null) {
        break missingId;
      }

      id = R.id.splashScreen;
      SplashScreenView splashScreen = rootView.findViewById(id);
      if (splashScreen == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups have succeeded.
      return new FragmentFastMode29601440Binding((ConstraintLayout) rootView, btnCameraAspect,
          btnCameraFlash, btnImportImages, cameraClose, cameraMore, cameraSpace, cameraSwitch,
          cameraTakePicture, guideCameraTop, photoPrint, splashScreen);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
