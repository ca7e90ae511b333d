/*
 * Wraps the inflated main_fragment_im_camera_16_9 layout and holds typed references to its ten
 * required child views, so callers do not have to look up ids again. Both inflate overloads
 * inflate the layout unattached, add it to the parent if asked, and pass the root to bind. bind
 * looks up each id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. All fields are final and set once, so a
 * binding stays tied to one view tree.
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

public final class MainFragmentImCamera169Binding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it is typed ConstraintLayout because bind casts
   * the given root to that type.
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

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final MaterialCardView viewGalleryEntrySelectShader;

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static MainFragmentImCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater uses parent only for
    // layout params and returns the layout root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.main_fragment_im_camera_16_9, parent, false);
    // A non-null parent is needed on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so an incomplete layout never yields a binding.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private MainFragmentImCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlashButton btnCameraFlash, @NonNull AppCompatImageView cameraClose,
      @NonNull AppCompatImageView cameraSwitch, @NonNull RecordButton cameraTakePicture,
      @NonNull Space cameraTransparentSpace, @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivNowCameraGallery, @NonNull RecyclerView rvPhotoList,
      @NonNull MaterialCardView viewGalleryEntrySelectShader) {
    this.rootView = rootView;
    this.btnCameraFlash = btnCameraFlash;
    this.cameraClose = cameraClose;
    this.cameraSwitch = cameraSwitch;
    this.cameraTakePicture = cameraTakePicture;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.clRoundContainer = clRoundContainer;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivNowCameraGallery = ivNowCameraGallery;
    this.rvPhotoList = rvPhotoList;
    this.viewGalleryEntrySelectShader = viewGalleryEntrySelectShader;
  }

  @NonNull
  public static MainFragmentImCamera169Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in the listed order and stop at the first failure, so if both camera_close and
    // rv_photo_list were absent, only camera_close would be reported.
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

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView viewGalleryEntrySelectShader = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryEntrySelectShader == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new MainFragmentImCamera169Binding((ConstraintLayout) rootView, btnCameraFlash,
          cameraClose, cameraSwitch, cameraTakePicture, cameraTransparentSpace, clRoundContainer,
          fragmentViewfinder, ivNowCameraGallery, rvPhotoList, viewGalleryEntrySelectShader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
