/*
 * Gives typed access to the views in layout fragment_fast_mode_3200_1440, with the same eleven
 * fields, types and IDs as FragmentFastMode29601440Binding; only the inflated layout resource
 * differs. inflate creates the tree and then calls bind, and bind can also wrap a tree built
 * elsewhere. bind resolves each required ID in field order and throws on the first that is absent.
 * If all are present, it builds a binding with no null fields from a ConstraintLayout root.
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

public final class FragmentFastMode32001440Binding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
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
   * Only bind constructs instances, and only after every lookup has succeeded, so no null checks
   * happen here.
   */
  private FragmentFastMode32001440Binding(@NonNull ConstraintLayout rootView,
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
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastMode32001440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: the inflater uses parent, if any, just for layout params and
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_fast_mode_3200_1440, parent, false);
    // addView is called on parent directly, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastMode32001440Binding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the break path can still read which ID failed.
    int id;
    // A null from any lookup jumps past the return to the error code; the checks run in field
    // order, so the exception names only the earliest absent ID.
    missingId: {
      id = R.id.btn_camera_aspect;
      AppCompatImageView btnCameraAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraAspect == null) {
        break missingId;
      }

      // Example: a layout holding btn_camera_aspect and btn_camera_flash but not btn_import_images
      // passes two checks and breaks with id equal to R.id.btn_import_images.
      id = R.id.btn_camera_flash;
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

      id = R.id.splashScreen;
      SplashScreenView splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      // Cast of the root; a root of another type throws ClassCastException here, after all eleven
      // children were found.
      return new FragmentFastMode32001440Binding((ConstraintLayout) rootView, btnCameraAspect,
          btnCameraFlash, btnImportImages, cameraClose, cameraMore, cameraSpace, cameraSwitch,
          cameraTakePicture, guideCameraTop, photoPrint, splashScreen);
    }
    // Turns the ID number into its package:type/entry resource name for the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
