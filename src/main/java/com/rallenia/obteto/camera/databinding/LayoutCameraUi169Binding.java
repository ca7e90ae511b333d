/*
 * Binds the layout_camera_ui_16_9 view tree: camera control buttons, a spacer, two guidelines,
 * custom print and splash views, a filter-name label, and a nested popup layout. inflate creates
 * the tree and passes it to bind, which looks up thirteen children in a fixed order and stops at
 * the first one missing. The nested popup is bound by calling LayoutCameraPopupMoreBinding.bind on
 * the found include view, so its own buttons are checked too. The finished binding only holds
 * references and exposes the root via getRoot.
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

public final class LayoutCameraUi169Binding implements ViewBinding {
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
  public final Guideline guideCameraBottom;

  @NonNull
  public final Guideline guideCameraTop;

  /**
   * Holds a full binding for the included popup rather than a raw view, so its buttons are reached
   * as include.btnCameraBeauty and include.btnCameraShortcut.
   */
  @NonNull
  public final LayoutCameraPopupMoreBinding include;

  @NonNull
  public final PhotoPrintView photoPrint;

  @NonNull
  public final SplashScreenView splashScreen;

  @NonNull
  public final AppCompatTextView tvCameraFilterName;

  private LayoutCameraUi169Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnImportImages, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraFilter, @NonNull AppCompatImageView cameraMore,
      @NonNull Space cameraSpace, @NonNull AppCompatImageView cameraSwitch,
      @NonNull SwitchNumberImageView cameraTakePicture, @NonNull Guideline guideCameraBottom,
      @NonNull Guideline guideCameraTop, @NonNull LayoutCameraPopupMoreBinding include,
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
    this.guideCameraBottom = guideCameraBottom;
    this.guideCameraTop = guideCameraTop;
    this.include = include;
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
  public static LayoutCameraUi169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraUi169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, while attachment is done separately
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_ui_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraUi169Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing child breaks out to the throw at the end, carrying its id, so the constructor
    // runs only with all thirteen views present.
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
      SwitchNumberImageView cameraTakePicture = (SwitchNumberImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraTakePicture == null) {
        break missingId;
      }

      id = R.id.guide_camera_bottom;
      Guideline guideCameraBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCameraBottom == null) {
        break missingId;
      }

      id = R.id.guide_camera_top;
      Guideline guideCameraTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCameraTop == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is first found as a plain View, since its own binding does the typed
      // checks.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A missing popup button throws from inside the nested bind with that button's id, not
      // R.id.include, and skips the remaining lookups below.
      LayoutCameraPopupMoreBinding binding_include = LayoutCameraPopupMoreBinding.bind(include);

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

      // The root must be a ConstraintLayout; the cast fails with ClassCastException otherwise,
      // after all lookups have already succeeded.
      return new LayoutCameraUi169Binding((ConstraintLayout) rootView, btnImportImages, cameraClose,
          cameraFilter, cameraMore, cameraSpace, cameraSwitch, cameraTakePicture, guideCameraBottom,
          guideCameraTop, binding_include, photoPrint, splashScreen, tvCameraFilterName);
    }
    // id is the last one assigned before the break, which is the lookup that returned null, so the
    // message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
