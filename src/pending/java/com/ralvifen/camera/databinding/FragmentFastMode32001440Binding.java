/*
 * Gives typed references to the eleven required child views of
 * R.layout.fragment_fast_mode_3200_1440 and to its ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each id in a fixed order and throws on
 * the first one it cannot find. The constructor only stores what bind found. Every field is final,
 * so one instance stays tied to the single tree it was bound to.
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

public final class FragmentFastMode32001440Binding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCameraAspect;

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

  /**
   * A Guideline draws nothing, yet it is looked up and required like every other child here.
   */
  @NonNull
  public final Guideline guideCameraTop;

  @NonNull
  public final PhotoPrintView photoPrint;

  @NonNull
  public final SplashScreenView splashScreen;

  /**
   * Stores each argument as given, with no null or type check of its own; bind is the path that
   * ensures every argument came from one tree.
   */
  public FragmentFastMode32001440Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFastMode32001440Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastMode32001440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params for the root. Attach is
    // always false so the result is the inflated root itself and not parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_fast_mode_3200_1440, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFastMode32001440Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if btn_camera_flash is absent, this lookup succeeds, id then becomes
      // R.id.btn_camera_flash, that lookup returns null, and the break skips every later lookup
      // while id still names the flash button.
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

      // Reached only when all eleven lookups returned non-null; the root cast is applied here,
      // after the child checks.
      return new FragmentFastMode32001440Binding((ConstraintLayout) rootView, btnCameraAspect,
          btnCameraFlash, btnImportImages, cameraClose, cameraMore, cameraSpace, cameraSwitch,
          cameraTakePicture, guideCameraTop, photoPrint, splashScreen);
    }
    // id still holds the value set just before the failed lookup, so the resolved resource name
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
