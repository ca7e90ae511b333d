/*
 * Binds the fast mode layout on a ConstraintLayout root: image views, a flash button, a capture
 * view, a print view, a splash view, two guidelines and a space. inflate builds the tree and hands
 * its root to bind. bind looks up each of the twelve children by ID in a fixed order and either
 * builds the binding or throws naming the first one it could not find. Fields are final and set
 * once, so a binding stays tied to the tree it was built from.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.mode.ProgressCaptureView;
import com.rallenia.obteto.camera.widget.FlashButton;
import com.rallenia.obteto.camera.widget.PhotoPrintView;
import com.rallenia.obteto.camera.widget.SplashScreenView;

public final class FragmentFastMode169Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Space and Guideline entries are layout aids, yet bind still requires them, so removing one
   * from the layout makes binding throw.
   */
  @NonNull
  public final Space cameraSpace;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final ProgressCaptureView cameraTakePicture;

  @NonNull
  public final Guideline guideCameraBottom;

  @NonNull
  public final Guideline guideCameraTop;

  @NonNull
  public final PhotoPrintView photoPrint;

  @NonNull
  public final SplashScreenView splashScreen;

  /**
   * Only bind calls this, after every lookup succeeded, which backs the NonNull annotations.
   */
  private FragmentFastMode169Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCameraAspect, @NonNull FlashButton btnCameraFlash,
      @NonNull AppCompatImageView btnImportImages, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraMore, @NonNull Space cameraSpace,
      @NonNull AppCompatImageView cameraSwitch, @NonNull ProgressCaptureView cameraTakePicture,
      @NonNull Guideline guideCameraBottom, @NonNull Guideline guideCameraTop,
      @NonNull PhotoPrintView photoPrint, @NonNull SplashScreenView splashScreen) {
    this.rootView = rootView;
    this.btnCameraAspect = btnCameraAspect;
    this.btnCameraFlash = btnCameraFlash;
    this.btnImportImages = btnImportImages;
    this.cameraClose = cameraClose;
    this.cameraMore = cameraMore;
    this.cameraSpace = cameraSpace;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.guideCameraBottom = guideCameraBottom;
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
  public static FragmentFastMode169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastMode169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than the parent; attaching
    // happens afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fast_mode_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastMode169Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first missing
    // view for the error below.
    missingId: {
      id = R.id.btn_camera_aspect;
      AppCompatImageView btnCameraAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraAspect == null) {
        break missingId;
      }

      id = R.id.btn_camera_flash;
      // The FlashButton type is inferred from the assignment, so another view type under this ID
      // throws ClassCastException instead of breaking out.
      FlashButton btnCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFlash == null) {
        break missingId;
      }

      id = R.id.btn_import_images;
      AppCompatImageView btnImportImages = ViewBindings.findChildViewById(rootView, id);
      if (btnImportImages == null) {
        break missingId;
      }

      id = R.id.camera_close;
      AppCompatImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_more;
      AppCompatImageView cameraMore = ViewBindings.findChildViewById(rootView, id);
      if (cameraMore == null) {
        break missingId;
      }

      id = R.id.camera_space;
      Space cameraSpace = ViewBindings.findChildViewById(rootView, id);
      if (cameraSpace == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_take_picture;
      ProgressCaptureView cameraTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (cameraTakePicture == null) {
        break missingId;
      }

      id = R.id.guide_camera_bottom;
      Guideline guideCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideCameraBottom == null) {
        break missingId;
      }

      id = R.id.guide_camera_top;
      Guideline guideCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCameraTop == null) {
        break missingId;
      }

      id = R.id.photo_print;
      PhotoPrintView photoPrint = ViewBindings.findChildViewById(rootView, id);
      if (photoPrint == null) {
        break missingId;
      }

      // This ID is camel case, splashScreen, unlike the snake case IDs before it; the layout must
      // use the same spelling.
      id = R.id.splashScreen;
      SplashScreenView splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another top element
      // throws ClassCastException.
      return new FragmentFastMode169Binding((ConstraintLayout) rootView, btnCameraAspect,
          btnCameraFlash, btnImportImages, cameraClose, cameraMore, cameraSpace, cameraSwitch,
          cameraTakePicture, guideCameraBottom, guideCameraTop, photoPrint, splashScreen);
    }
    // getResourceName gives the package:id/entry form, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a binding with a null field from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
