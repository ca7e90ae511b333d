/*
 * Wraps the inflated main_fragment_im_single_camera_16_9 layout and holds references to its nine
 * required child views. Compared with the other 16:9 camera binding, it has no flash button; it
 * has back, gallery and switch image views and uses an ImRecordButton for the shot control. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each id in a fixed
 * order and either builds the binding through the private constructor or throws, naming the first
 * view it could not find.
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
import com.rallenia.obteto.camera.widget.ImRecordButton;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainFragmentImSingleCamera169Binding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind casts the given view to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final FragmentContainerView fragmentViewfinder;

  @NonNull
  public final AppCompatImageView ivImCameraBack;

  @NonNull
  public final AppCompatImageView ivImCameraGallery;

  /**
   * Typed as ImRecordButton, so bind needs a view of that class at iv_im_camera_shot; a view of
   * another type fails the cast in the lookup.
   */
  @NonNull
  public final ImRecordButton ivImCameraShot;

  @NonNull
  public final AppCompatImageView ivImCameraSwitch;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final MaterialCardView viewGalleryEntrySelectShader;

  /**
   * Parent-less overload: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static MainFragmentImSingleCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; when
    // attachToParent is true, the root is added explicitly below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.main_fragment_im_single_camera_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the checking, so an inflated layout missing any of the nine ids throws instead of
    // returning a binding.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, once every view is known to be non-null.
   */
  private MainFragmentImSingleCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivImCameraBack, @NonNull AppCompatImageView ivImCameraGallery,
      @NonNull ImRecordButton ivImCameraShot, @NonNull AppCompatImageView ivImCameraSwitch,
      @NonNull RecyclerView rvPhotoList, @NonNull MaterialCardView viewGalleryEntrySelectShader) {
    this.rootView = rootView;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.clRoundContainer = clRoundContainer;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivImCameraBack = ivImCameraBack;
    this.ivImCameraGallery = ivImCameraGallery;
    this.ivImCameraShot = ivImCameraShot;
    this.ivImCameraSwitch = ivImCameraSwitch;
    this.rvPhotoList = rvPhotoList;
    this.viewGalleryEntrySelectShader = viewGalleryEntrySelectShader;
  }

  @NonNull
  public static MainFragmentImSingleCamera169Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id is assigned before each lookup, so a break leaves the failing id behind. For example, if
    // iv_im_camera_shot is absent, the four earlier lookups succeed, id becomes
    // R.id.iv_im_camera_shot, and that name is reported; later ids are never checked.
    missingId: {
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

      id = R.id.iv_im_camera_back;
      AppCompatImageView ivImCameraBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraBack == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_gallery;
      AppCompatImageView ivImCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraGallery == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_shot;
      ImRecordButton ivImCameraShot = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraShot == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_switch;
      AppCompatImageView ivImCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraSwitch == null) {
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

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MainFragmentImSingleCamera169Binding((ConstraintLayout) rootView,
          cameraTransparentSpace, clRoundContainer, fragmentViewfinder, ivImCameraBack,
          ivImCameraGallery, ivImCameraShot, ivImCameraSwitch, rvPhotoList, viewGalleryEntrySelectShader);
    }
    // Reached only after a break; getResourceName gives the package:type/entry form of the failing
    // id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
