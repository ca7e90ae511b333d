/*
 * Binds the camera screen used for publishing: the capture and record controls, flash, ratio and
 * beauty buttons, a gallery thumbnail, the viewfinder container, a mode selector and its
 * container, and two guide views. inflate creates the layout and passes the root to bind. bind
 * finds twelve child views by id and builds the binding only if every one is present. rootLayout
 * is not looked up: it is the root itself, so the binding holds two references to the same
 * ConstraintLayout.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.camera.widget.FlashButton;
import com.rallenia.obteto.camera.widget.RecordButton;
import com.rallenia.obteto.common.view.PublishAspectRatioButton;
import com.rallenia.obteto.main.R;
import com.rallenia.obteto.main.now.ModeSelectorView;

public final class MainFragmentNowPublishCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCameraBeauty;

  @NonNull
  public final FlashButton btnCameraFlash;

  @NonNull
  public final PublishAspectRatioButton btnCameraRatio;

  @NonNull
  public final AppCompatImageView cameraClose;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final RecordButton cameraTakePicture;

  @NonNull
  public final FragmentContainerView fragmentViewfinder;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View guidelinebottom;

  @NonNull
  public final ShapeableImageView ivNowCameraGallery;

  @NonNull
  public final LinearLayout modeContainer;

  @NonNull
  public final ModeSelectorView modeSelectorView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private; only bind creates instances, after checking the twelve looked-up views for null.
   */
  private MainFragmentNowPublishCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCameraBeauty, @NonNull FlashButton btnCameraFlash,
      @NonNull PublishAspectRatioButton btnCameraRatio, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraSwitch, @NonNull RecordButton cameraTakePicture,
      @NonNull FragmentContainerView fragmentViewfinder, @NonNull Guideline guideline,
      @NonNull View guidelinebottom, @NonNull ShapeableImageView ivNowCameraGallery,
      @NonNull LinearLayout modeContainer, @NonNull ModeSelectorView modeSelectorView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnCameraBeauty = btnCameraBeauty;
    this.btnCameraFlash = btnCameraFlash;
    this.btnCameraRatio = btnCameraRatio;
    this.cameraClose = cameraClose;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.fragmentViewfinder = fragmentViewfinder;
    this.guideline = guideline;
    this.guidelinebottom = guidelinebottom;
    this.ivNowCameraGallery = ivNowCameraGallery;
    this.modeContainer = modeContainer;
    this.modeSelectorView = modeSelectorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root; a non-null parent
    // supplies only layout parameters.
    View root = inflater.inflate(R.layout.main_fragment_now_publish_camera, parent, false);
    // addView is called on parent directly, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNowPublishCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one not found is reported by its resource name.
    int id;
    // On a break, id still holds the id that was just tried, so the message names the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_camera_beauty;
      // The lookup searches below the root and not the root itself, and a view of another class
      // under this id throws ClassCastException at the assignment.
      AppCompatImageView btnCameraBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraBeauty == null) {
        break missingId;
      }

      id = R.id.btn_camera_flash;
      FlashButton btnCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFlash == null) {
        break missingId;
      }

      id = R.id.btn_camera_ratio;
      PublishAspectRatioButton btnCameraRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRatio == null) {
        break missingId;
      }

      id = R.id.camera_close;
      AppCompatImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_take_picture;
      RecordButton cameraTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (cameraTakePicture == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView fragmentViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewfinder == null) {
        break missingId;
      }

      id = R.id.guideline;
      // guideline must be a Guideline, while guidelinebottom below is accepted as any View.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelinebottom;
      View guidelinebottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinebottom == null) {
        break missingId;
      }

      id = R.id.iv_now_camera_gallery;
      ShapeableImageView ivNowCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivNowCameraGallery == null) {
        break missingId;
      }

      id = R.id.modeContainer;
      LinearLayout modeContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.modeSelectorView;
      ModeSelectorView modeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorView == null) {
        break missingId;
      }

      // The root cannot be found by id lookup, because children are searched and not the root
      // itself, so it is taken directly from the argument; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Both the first and last arguments refer to the same root view.
      return new MainFragmentNowPublishCameraBinding((ConstraintLayout) rootView, btnCameraBeauty,
          btnCameraFlash, btnCameraRatio, cameraClose, cameraSwitch, cameraTakePicture,
          fragmentViewfinder, guideline, guidelinebottom, ivNowCameraGallery, modeContainer,
          modeSelectorView, rootLayout);
    }
    // Reports the missing view by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
