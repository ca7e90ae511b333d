/*
 * Gives typed access to the views of the layout_camera_ui_3200_1440 layout: the import, close,
 * filter, more, switch and shutter controls, the print and splash views, the filter-name label, a
 * spacer and a top guideline. Callers use these fields instead of repeating id lookups. Either
 * call inflate, which builds the tree and passes it to bind, or call bind on a tree that already
 * exists. bind resolves every child by id and stops at the first one that is absent, so a built
 * instance holds a non-null, final view in each field.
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

public final class LayoutCameraUi32001440Binding implements ViewBinding {
  /**
   * Returned by getRoot and handed in by bind; every other field is a view found inside it.
   */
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

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private LayoutCameraUi32001440Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCameraUi32001440Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraUi32001440Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it,
    // and attaching is done separately by addView. A true attachToParent therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_camera_ui_3200_1440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraUi32001440Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The id is reassigned before each lookup, so on a break it names the first view not found;
      // views found earlier in the block are discarded.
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

      id = R.id.camera_filter;
      AppCompatImageView cameraFilter = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilter == null) {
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
      SwitchNumberImageView cameraTakePicture = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvCameraFilterName;
      AppCompatTextView tvCameraFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFilterName == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutCameraUi32001440Binding((ConstraintLayout) rootView, btnImportImages,
          cameraClose, cameraFilter, cameraMore, cameraSpace, cameraSwitch, cameraTakePicture,
          guideCameraTop, photoPrint, splashScreen, tvCameraFilterName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // NullPointerException says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
