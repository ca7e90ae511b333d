/*
 * Binds the main_fragment_im_camera_16_9 layout. inflate produces the view tree, and bind then
 * walks ten child IDs in a fixed order and packs the views it finds, together with the
 * ConstraintLayout root, into a holder whose fields never change. Callers reach each widget
 * through a typed final field: a FlashButton, two image views, a RecordButton, a Space, a
 * RoundSquareConstraintLayout, a FragmentContainerView, a RecyclerView and a MaterialCardView. Any
 * missing ID stops binding with a NullPointerException that names it.
 */
package com.ralvifen.main.databinding;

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

import com.ralvifen.camera.widget.FlashButton;
import com.ralvifen.camera.widget.RecordButton;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImCamera169Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlashButton flashButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final RecordButton takePictureButton;

  @NonNull
  public final Space transparentSpace;

  @NonNull
  public final RoundSquareConstraintLayout roundContainer;

  /**
   * Bound only as a container; nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView nowCameraGallery;

  /**
   * Bound without an adapter or layout manager; this class sets neither, so the list shows nothing
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final MaterialCardView galleryEntrySelectShader;

  /**
   * Parameter order matches the call at the end of bind and the order of the lookups; adding a
   * view means changing the fields, this signature and that call together.
   */
  public MainFragmentImCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlashButton flashButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView switchButton, @NonNull RecordButton takePictureButton,
      @NonNull Space transparentSpace, @NonNull RoundSquareConstraintLayout roundContainer,
      @NonNull FragmentContainerView viewfinder, @NonNull AppCompatImageView nowCameraGallery,
      @NonNull RecyclerView photoList, @NonNull MaterialCardView galleryEntrySelectShader) {
    this.rootView = rootView;
    this.flashButton = flashButton;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.takePictureButton = takePictureButton;
    this.transparentSpace = transparentSpace;
    this.roundContainer = roundContainer;
    this.viewfinder = viewfinder;
    this.nowCameraGallery = nowCameraGallery;
    this.photoList = photoList;
    this.galleryEntrySelectShader = galleryEntrySelectShader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to the check below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_im_camera_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImCamera169Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both btn_camera_flash and camera_switch are absent, the
      // exception names btn_camera_flash.
      id = R.id.btn_camera_flash;
      FlashButton flashButton = rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.camera_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.camera_take_picture;
      RecordButton takePictureButton = rootView.findViewById(id);
      if (takePictureButton == null) {
        break missingId;
      }

      // The Space is required like any other view; its absence throws the same exception as a
      // missing button.
      id = R.id.camera_transparent_space;
      Space transparentSpace = rootView.findViewById(id);
      if (transparentSpace == null) {
        break missingId;
      }

      id = R.id.cl_round_container;
      RoundSquareConstraintLayout roundContainer = rootView.findViewById(id);
      if (roundContainer == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      id = R.id.iv_now_camera_gallery;
      AppCompatImageView nowCameraGallery = rootView.findViewById(id);
      if (nowCameraGallery == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView galleryEntrySelectShader = rootView.findViewById(id);
      if (galleryEntrySelectShader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after all ten lookups succeed.
      return new MainFragmentImCamera169Binding((ConstraintLayout) rootView, flashButton,
          closeButton, switchButton, takePictureButton, transparentSpace, roundContainer,
          viewfinder, nowCameraGallery, photoList, galleryEntrySelectShader);
    }
    // getResourceName maps the failed id to its package:id/name form, for example ending in
    // id/rv_photo_list when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
