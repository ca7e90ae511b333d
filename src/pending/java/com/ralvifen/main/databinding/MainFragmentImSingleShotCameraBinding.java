/*
 * Wraps main_fragment_im_single_shot_camera: the five controls of the _16_9 shot-camera binding,
 * four shape images, and top and bottom shadow views, eleven required children under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind. bind resolves each ID in
 * a fixed order and, at the first absent one, throws a NullPointerException naming it. A returned
 * instance therefore has every field set and non-null.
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

import com.ralvifen.camera.widget.ImRecordButton;
import com.ralvifen.main.R;

import unnamed.pp;

public final class MainFragmentImSingleShotCameraBinding implements pp {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImRecordButton shotButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final AppCompatImageView shape1;

  @NonNull
  public final AppCompatImageView shape2;

  @NonNull
  public final AppCompatImageView shape3;

  @NonNull
  public final AppCompatImageView shape4;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View topShadow;

  /**
   * Parameters are positional, and six of them are AppCompatImageView, so a call with two of them
   * swapped compiles but wires the wrong views. bind passes them in field declaration order.
   */
  public MainFragmentImSingleShotCameraBinding(@NonNull ConstraintLayout root,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView viewfinder,
      @NonNull AppCompatImageView backButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton, @NonNull AppCompatImageView shape1,
      @NonNull AppCompatImageView shape2, @NonNull AppCompatImageView shape3,
      @NonNull AppCompatImageView shape4, @NonNull View bottomShadow, @NonNull View topShadow) {
    this.root = root;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.shotButton = shotButton;
    this.switchButton = switchButton;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.shape3 = shape3;
    this.shape4 = shape4;
    this.bottomShadow = bottomShadow;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // Every check that fails breaks to the throw after this block, and id then holds the ID that
    // was not found. The return is reached only when all eleven views resolve.
    missingId: {
      id = R.id.camera_transparent_space;
      Space cameraTransparentSpace = rootView.findViewById(id);
      if (cameraTransparentSpace == null) {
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

      // The shapes are searched in numeric order, so if several are missing, only the
      // lowest-numbered one is named in the exception.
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

      id = R.id.view_bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup, so a differently typed root fails
      // with ClassCastException rather than the missing-view message.
      return new MainFragmentImSingleShotCameraBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, viewfinder, backButton, shotButton, switchButton, shape1, shape2,
          shape3, shape4, bottomShadow, topShadow);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
