/*
 * Wraps the main_fragment_im_single_camera layout in an object holding typed references to its
 * ConstraintLayout root and fifteen required child views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. An instance is created only when every
 * lookup succeeds, so all its fields are non-null and callers read the views from them instead of
 * searching the tree again.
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

import com.ralvifen.camera.widget.ImRecordButton;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.pp;

public final class MainFragmentImSingleCameraBinding implements pp {
  /**
   * bind casts the view it is given to ConstraintLayout for this field, so a layout whose top
   * element is another type cannot produce an instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final RoundSquareConstraintLayout roundContainer;

  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final ImRecordButton shotButton;

  @NonNull
  public final AppCompatImageView shape1;

  @NonNull
  public final AppCompatImageView shape2;

  @NonNull
  public final AppCompatImageView shape3;

  @NonNull
  public final AppCompatImageView shape4;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final MaterialCardView gallerySelectShader;

  @NonNull
  public final View topShadow;

  /**
   * Arguments are assigned by position, and seven of them share the type AppCompatImageView, so
   * swapping two in a call still compiles but binds the wrong views. switchButton comes right
   * after shotButton here, although its field is declared after shape4.
   */
  public MainFragmentImSingleCameraBinding(@NonNull ConstraintLayout root,
      @NonNull Space cameraTransparentSpace, @NonNull RoundSquareConstraintLayout roundContainer,
      @NonNull FragmentContainerView viewfinder, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView galleryButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton, @NonNull AppCompatImageView shape1,
      @NonNull AppCompatImageView shape2, @NonNull AppCompatImageView shape3,
      @NonNull AppCompatImageView shape4, @NonNull RecyclerView photoList,
      @NonNull View bottomShadow, @NonNull MaterialCardView gallerySelectShader,
      @NonNull View topShadow) {
    this.root = root;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.roundContainer = roundContainer;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.galleryButton = galleryButton;
    this.shotButton = shotButton;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.shape3 = shape3;
    this.shape4 = shape4;
    this.switchButton = switchButton;
    this.photoList = photoList;
    this.bottomShadow = bottomShadow;
    this.gallerySelectShader = gallerySelectShader;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes and attaches
   * nothing, so the caller must add getRoot() to a hierarchy and give it layout params.
   */
  @NonNull
  public static MainFragmentImSingleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
    // view, when it attaches; bind needs the layout's own root. A non-null parent still lets the
    // root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.main_fragment_im_single_camera, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleCameraBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the return at the end of this block. The statements
    // after the block run only through a break, with id still holding the ID that was just tried.
    // If iv_shape_2 and rv_photo_list are both absent, for example, the search stops at iv_shape_2
    // and only that ID is reported.
    missingId: {
      id = R.id.camera_transparent_space;
      Space cameraTransparentSpace = rootView.findViewById(id);
      if (cameraTransparentSpace == null) {
        break missingId;
      }

      // Field names differ from resource names, as with roundContainer from cl_round_container,
      // and a failure message shows the resource entry name.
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

      id = R.id.iv_im_camera_back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_gallery;
      AppCompatImageView galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_shot;
      ImRecordButton shotButton = rootView.findViewById(id);
      if (shotButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_switch;
      AppCompatImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.iv_shape_1;
      AppCompatImageView shape1 = rootView.findViewById(id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView shape2 = rootView.findViewById(id);
      if (shape2 == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView shape3 = rootView.findViewById(id);
      if (shape3 == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView shape4 = rootView.findViewById(id);
      if (shape4 == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.view_bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView gallerySelectShader = rootView.findViewById(id);
      if (gallerySelectShader == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      return new MainFragmentImSingleCameraBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, roundContainer, viewfinder, backButton, galleryButton,
          shotButton, switchButton, shape1, shape2, shape3, shape4, photoList, bottomShadow,
          gallerySelectShader, topShadow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
