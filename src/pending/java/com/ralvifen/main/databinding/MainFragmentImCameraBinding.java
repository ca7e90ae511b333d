/*
 * Binds the main_fragment_im_camera layout, a larger camera screen than the 16:9 variant, with
 * sixteen required child views: the same camera widgets plus four shape images and two plain View
 * shadows. inflate produces the tree and hands its root to bind. bind looks each ID up in a fixed
 * order, stops at the first absent one and throws with its resource name. When every lookup
 * succeeds, the views and the ConstraintLayout root go into the final fields through the
 * constructor. Callers then use those fields for the life of that view tree.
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

public final class MainFragmentImCameraBinding implements ViewBinding {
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

  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView nowCameraGallery;

  /**
   * The four shape images are separate fields bound to iv_shape_1 through iv_shape_4, so code that
   * treats them as a group has to list all four itself.
   */
  @NonNull
  public final AppCompatImageView shape1Image;

  @NonNull
  public final AppCompatImageView shape2Image;

  @NonNull
  public final AppCompatImageView shape3Image;

  @NonNull
  public final AppCompatImageView shape4Image;

  @NonNull
  public final RecyclerView photoList;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final MaterialCardView galleryEntrySelectShader;

  @NonNull
  public final View topShadow;

  /**
   * Takes the root plus sixteen views in the order bind looks them up; bind's final call must pass
   * them in exactly this order, since several neighbouring parameters share a type and a swap
   * would still compile.
   */
  public MainFragmentImCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashButton flashButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView switchButton, @NonNull RecordButton takePictureButton,
      @NonNull Space transparentSpace, @NonNull RoundSquareConstraintLayout roundContainer,
      @NonNull FragmentContainerView viewfinder, @NonNull AppCompatImageView nowCameraGallery,
      @NonNull AppCompatImageView shape1Image, @NonNull AppCompatImageView shape2Image,
      @NonNull AppCompatImageView shape3Image, @NonNull AppCompatImageView shape4Image,
      @NonNull RecyclerView photoList, @NonNull View bottomShadow,
      @NonNull MaterialCardView galleryEntrySelectShader, @NonNull View topShadow) {
    this.rootView = rootView;
    this.flashButton = flashButton;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.takePictureButton = takePictureButton;
    this.transparentSpace = transparentSpace;
    this.roundContainer = roundContainer;
    this.viewfinder = viewfinder;
    this.nowCameraGallery = nowCameraGallery;
    this.shape1Image = shape1Image;
    this.shape2Image = shape2Image;
    this.shape3Image = shape3Image;
    this.shape4Image = shape4Image;
    this.photoList = photoList;
    this.bottomShadow = bottomShadow;
    this.galleryEntrySelectShader = galleryEntrySelectShader;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below controls attachment; the parent still
    // shapes the root's layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.main_fragment_im_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImCameraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these steps decides which ID the exception reports when more than one view is
      // missing: btn_camera_flash is checked first and view_top_shadow last.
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

      // Each shape image is checked on its own, so a layout with only three of them fails here and
      // names the missing one, for example iv_shape_4.
      id = R.id.iv_shape_1;
      AppCompatImageView shape1Image = rootView.findViewById(id);
      if (shape1Image == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView shape2Image = rootView.findViewById(id);
      if (shape2Image == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView shape3Image = rootView.findViewById(id);
      if (shape3Image == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView shape4Image = rootView.findViewById(id);
      if (shape4Image == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.view_bottom_shadow;
      // findViewById is generic, so the lookup returns View here and the narrower widget types
      // above without explicit casts.
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView galleryEntrySelectShader = rootView.findViewById(id);
      if (galleryEntrySelectShader == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all
      // sixteen lookups have already succeeded.
      return new MainFragmentImCameraBinding((ConstraintLayout) rootView, flashButton, closeButton,
          switchButton, takePictureButton, transparentSpace, roundContainer, viewfinder,
          nowCameraGallery, shape1Image, shape2Image, shape3Image, shape4Image, photoList,
          bottomShadow, galleryEntrySelectShader, topShadow);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null; getResourceName
    // gives its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
