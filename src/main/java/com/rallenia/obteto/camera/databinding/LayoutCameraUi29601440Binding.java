/*
 * Binds the layout_camera_ui_2960_1440 view tree: camera control buttons, a spacer, a top
 * guideline, custom print and splash views, and a filter-name label under a ConstraintLayout.
 * inflate builds the tree and passes it to bind, which looks up eleven children in a fixed order
 * and throws at the first missing one. Unlike LayoutCameraUi169Binding, it has no bottom guideline
 * and no nested popup binding, so code that uses both bindings cannot reach those members here.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.widget.PhotoPrintView;
import com.rallenia.obteto.camera.widget.SplashScreenView;
import com.rallenia.obteto.camera.widget.SwitchNumberImageView;

public final class LayoutCameraUi29601440Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnImportImages;

  @NonNull
  public final AppCompatImageView cameraClose;

  @NonNull
  public final AppCompatImageView cameraFilter;

  @NonNull
  public final AppCompatImageView cameraMore;

  @NonNull
  public final Space cameraSpace;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final SwitchNumberImageView cameraTakePicture;

  @NonNull
  public final Guideline guideCameraTop;

  @NonNull
  public final PhotoPrintView photoPrint;

  @NonNull
  public final SplashScreenView splashScreen;

  @NonNull
  public final AppCompatTextView tvCameraFilterName;

  private LayoutCameraUi29601440Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnImportImages, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraFilter, @NonNull AppCompatImageView cameraMore,
      @NonNull Space cameraSpace, @NonNull AppCompatImageView cameraSwitch,
      @NonNull SwitchNumberImageView cameraTakePicture, @NonNull Guideline guideCameraTop,
      @NonNull PhotoPrintView photoPrint, @NonNull SplashScreenView splashScreen,
      @NonNull AppCompatTextView tvCameraFilterName) {
    this.rootView = rootView;
    this.btnImportImages = btnImportImages;
    this.cameraClose = cameraClose;
    this.cameraFilter = cameraFilter;
    this.cameraMore = cameraMore;
    this.cameraSpace = cameraSpace;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.guideCameraTop = guideCameraTop;
    this.photoPrint = photoPrint;
    this.splashScreen = splashScreen;
    this.tvCameraFilterName = tvCameraFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraUi29601440Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraUi29601440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_ui_2960_1440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraUi29601440Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The block ends either in the return, with every view found, or by a break that falls through
    // to the throw with id set to the failing lookup.
    missingId: {
      id = R.id.btn_import_images;
      AppCompatImageView btnImportImages = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnImportImages == null) {
        break missingId;
      }

      id = R.id.camera_close;
      AppCompatImageView cameraClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_filter;
      AppCompatImageView cameraFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraFilter == null) {
        break missingId;
      }

      id = R.id.camera_more;
      AppCompatImageView cameraMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraMore == null) {
        break missingId;
      }

      id = R.id.camera_space;
      Space cameraSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (cameraSpace == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView cameraSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_take_picture;
      // The cast assumes the element with this id is a SwitchNumberImageView; a different type
      // passes the null check and then throws ClassCastException.
      SwitchNumberImageView cameraTakePicture = (SwitchNumberImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraTakePicture == null) {
        break missingId;
      }

      id = R.id.guide_camera_top;
      Guideline guideCameraTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCameraTop == null) {
        break missingId;
      }

      id = R.id.photo_print;
      PhotoPrintView photoPrint = (PhotoPrintView) ViewBindings.findChildViewById(rootView, id);
      if (photoPrint == null) {
        break missingId;
      }

      id = R.id.splashScreen;
      SplashScreenView splashScreen = (SplashScreenView) ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      id = R.id.tvCameraFilterName;
      AppCompatTextView tvCameraFilterName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFilterName == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only the
      // root's descendants.
      return new LayoutCameraUi29601440Binding((ConstraintLayout) rootView, btnImportImages,
          cameraClose, cameraFilter, cameraMore, cameraSpace, cameraSwitch, cameraTakePicture,
          guideCameraTop, photoPrint, splashScreen, tvCameraFilterName);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
