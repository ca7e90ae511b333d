/*
 * Wraps the inflated main_fragment_im_camera layout and holds typed references to its sixteen
 * required child views. Besides the camera controls that the 16:9 binding also has, it includes
 * four shape image views and top and bottom shadow views. inflate creates the view tree and hands
 * its root to bind. bind resolves every id in turn and either builds the instance through the
 * private constructor or throws, naming the first absent view. Each field is final and assigned
 * once, so the references always belong to the root returned by getRoot.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rallenia.obteto.camera.widget.FlashButton;
import com.rallenia.obteto.camera.widget.RecordButton;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainFragmentImCameraBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashButton btnCameraFlash;

  @NonNull
  public final AppCompatImageView cameraClose;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final RecordButton cameraTakePicture;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final FragmentContainerView fragmentViewfinder;

  @NonNull
  public final AppCompatImageView ivNowCameraGallery;

  /**
   * The four shape views are separate required fields, and each needs its own id in the layout for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivShape1;

  @NonNull
  public final AppCompatImageView ivShape2;

  @NonNull
  public final AppCompatImageView ivShape3;

  @NonNull
  public final AppCompatImageView ivShape4;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this id; the typed fields
   * instead need a view of their declared type.
   */
  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final MaterialCardView viewGalleryEntrySelectShader;

  @NonNull
  public final View viewTopShadow;

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static MainFragmentImCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; when attaching
    // is requested, the root is added to parent on the next lines, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.main_fragment_im_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the views; bind does, and throws if one is missing.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private MainFragmentImCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashButton btnCameraFlash, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraSwitch, @NonNull RecordButton cameraTakePicture,
      @NonNull Space cameraTransparentSpace, @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivNowCameraGallery, @NonNull AppCompatImageView ivShape1,
      @NonNull AppCompatImageView ivShape2, @NonNull AppCompatImageView ivShape3,
      @NonNull AppCompatImageView ivShape4, @NonNull RecyclerView rvPhotoList,
      @NonNull View viewBottomShadow, @NonNull MaterialCardView viewGalleryEntrySelectShader,
      @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.btnCameraFlash = btnCameraFlash;
    this.cameraClose = cameraClose;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.clRoundContainer = clRoundContainer;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivNowCameraGallery = ivNowCameraGallery;
    this.ivShape1 = ivShape1;
    this.ivShape2 = ivShape2;
    this.ivShape3 = ivShape3;
    this.ivShape4 = ivShape4;
    this.rvPhotoList = rvPhotoList;
    this.viewBottomShadow = viewBottomShadow;
    this.viewGalleryEntrySelectShader = viewGalleryEntrySelectShader;
    this.viewTopShadow = viewTopShadow;
  }

  @NonNull
  public static MainFragmentImCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id. For example, if
    // iv_shape_3 is absent, the lookups up to iv_shape_2 succeed, id becomes R.id.iv_shape_3, the
    // null check breaks, and the message names iv_shape_3.
    missingId: {
      id = R.id.btn_camera_flash;
      FlashButton btnCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFlash == null) {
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

      id = R.id.camera_transparent_space;
      Space cameraTransparentSpace = ViewBindings.findChildViewById(rootView, id);
      if (cameraTransparentSpace == null) {
        break missingId;
      }

      id = R.id.cl_round_container;
      RoundSquareConstraintLayout clRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRoundContainer == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView fragmentViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewfinder == null) {
        break missingId;
      }

      id = R.id.iv_now_camera_gallery;
      AppCompatImageView ivNowCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivNowCameraGallery == null) {
        break missingId;
      }

      id = R.id.iv_shape_1;
      AppCompatImageView ivShape1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape1 == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView ivShape2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape2 == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView ivShape3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape3 == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView ivShape4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape4 == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      // Top and bottom shadows are looked up separately, and a missing one fails bind like any
      // other required view.
      id = R.id.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView viewGalleryEntrySelectShader = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryEntrySelectShader == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainFragmentImCameraBinding((ConstraintLayout) rootView, btnCameraFlash, cameraClose,
          cameraSwitch, cameraTakePicture, cameraTransparentSpace, clRoundContainer, fragmentViewfinder,
          ivNowCameraGallery, ivShape1, ivShape2, ivShape3, ivShape4, rvPhotoList, viewBottomShadow,
          viewGalleryEntrySelectShader, viewTopShadow);
    }
    // Reached only through a break; the numeric id is turned into its resource name in the form
    // package:type/entry so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
