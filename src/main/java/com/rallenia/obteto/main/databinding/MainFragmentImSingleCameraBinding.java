/*
 * Binds the views of the main_fragment_im_single_camera layout to typed fields, so callers reach
 * them without looking up ids themselves. Either inflate overload inflates the layout, may add it
 * to a parent, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and builds the only instance through the private constructor. The first absent view stops
 * the search and raises a NullPointerException naming its id, so an instance exists only when all
 * fifteen views were found. Every field is final and set once, so a binding keeps the same view
 * objects for its whole life.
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

public final class MainFragmentImSingleCameraBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts its argument to ConstraintLayout,
   * so a layout with a different root type fails there with a ClassCastException.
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
   * The generic lookup in bind assigns the found view straight to this type. If the layout holds
   * another class under iv_im_camera_shot, that assignment throws a ClassCastException.
   */
  @NonNull
  public final ImRecordButton ivImCameraShot;

  @NonNull
  public final AppCompatImageView ivImCameraSwitch;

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

  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final MaterialCardView viewGalleryEntrySelectShader;

  @NonNull
  public final View viewTopShadow;

  /**
   * Private, so bind is the only way to get an instance. It receives views that bind has already
   * checked for null and only stores them.
   */
  private MainFragmentImSingleCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull FragmentContainerView fragmentViewfinder, @NonNull AppCompatImageView ivImCameraBack,
      @NonNull AppCompatImageView ivImCameraGallery, @NonNull ImRecordButton ivImCameraShot,
      @NonNull AppCompatImageView ivImCameraSwitch, @NonNull AppCompatImageView ivShape1,
      @NonNull AppCompatImageView ivShape2, @NonNull AppCompatImageView ivShape3,
      @NonNull AppCompatImageView ivShape4, @NonNull RecyclerView rvPhotoList,
      @NonNull View viewBottomShadow, @NonNull MaterialCardView viewGalleryEntrySelectShader,
      @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.clRoundContainer = clRoundContainer;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivImCameraBack = ivImCameraBack;
    this.ivImCameraGallery = ivImCameraGallery;
    this.ivImCameraShot = ivImCameraShot;
    this.ivImCameraSwitch = ivImCameraSwitch;
    this.ivShape1 = ivShape1;
    this.ivShape2 = ivShape2;
    this.ivShape3 = ivShape3;
    this.ivShape4 = ivShape4;
    this.rvPhotoList = rvPhotoList;
    this.viewBottomShadow = viewBottomShadow;
    this.viewGalleryEntrySelectShader = viewGalleryEntrySelectShader;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the root's XML
   * layout attributes are not applied and nothing is attached.
   */
  @NonNull
  public static MainFragmentImSingleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent is passed
    // only so that layout params are built for it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.main_fragment_im_single_camera, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so an id on the root view itself is never
   * matched.
   */
  @NonNull
  public static MainFragmentImSingleCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, while
    // id still holds the identifier that was not found.
    missingId: {
      // The lookups run in this order, and the order decides which id is reported. If both
      // cl_round_container and rv_photo_list are absent, only cl_round_container is named.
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

      // Reached only after all fifteen lookups returned views. The root is cast only at this
      // point, after the searches.
      return new MainFragmentImSingleCameraBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, clRoundContainer, fragmentViewfinder, ivImCameraBack,
          ivImCameraGallery, ivImCameraShot, ivImCameraSwitch, ivShape1, ivShape2, ivShape3,
          ivShape4, rvPhotoList, viewBottomShadow, viewGalleryEntrySelectShader, viewTopShadow);
    }
    // getResourceName turns the int id into its full package:type/name string. If
    // iv_im_camera_back were the first missing view, the message would end with
    // id/iv_im_camera_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this exception, so it also leaves both inflate overloads when they call
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
