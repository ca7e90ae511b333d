/*
 * Gives typed access to the views in layout fragment_fast_mode_2960_1440 through eleven public
 * fields. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up each child ID in field order and throws on
 * the first one that is absent. Otherwise it hands every view to the private constructor, so a
 * returned binding never holds a null field. The root must itself be a ConstraintLayout.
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

public final class FragmentFastMode29601440Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind received, cast to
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
   * Private, so bind is the only way to get an instance; references are stored as given because
   * bind has already rejected nulls.
   */
  private FragmentFastMode29601440Binding(@NonNull ConstraintLayout rootView,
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
    // Without a parent, the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastMode29601440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_fast_mode_2960_1440, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastMode29601440Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Any null lookup breaks out of this block into the error path below. Reaching the return
    // means all eleven views were found, and because lookups run in field order, only the first
    // absent ID is reported.
    missingId: {
      id = R.id.btn_camera_aspect;
      AppCompatImageView btnCameraAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraAspect == null) {
        break missingId;
      }

      // Example: if btn_camera_aspect is found but btn_camera_flash is not, id stays
      // R.id.btn_camera_flash and the exception names that resource.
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

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child exists.
      return new FragmentFastMode29601440Binding((ConstraintLayout) rootView, btnCameraAspect,
          btnCameraFlash, btnImportImages, cameraClose, cameraMore, cameraSpace, cameraSwitch,
          cameraTakePicture, guideCameraTop, photoPrint, splashScreen);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, and the failure is
    // thrown rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
