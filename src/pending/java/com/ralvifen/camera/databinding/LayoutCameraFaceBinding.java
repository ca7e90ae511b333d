/*
 * Binds R.layout.layout_camera_face to typed fields for its ConstraintLayout root and seven
 * required children, among them a nested ConstraintLayout, three AppCompatImageViews, a
 * RecyclerView, a NumberSeekBar and an AppCompatTextView. Inflating always passes the new tree to
 * bind. bind looks each id up in a fixed order, stops at the first null, and turns that id into a
 * resource name for the exception. A returned binding therefore has every field non-null and tied
 * to one tree.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.camera.R;
import com.ralvifen.common.view.NumberSeekBar;

import androidx.viewbinding.ViewBinding;

public final class LayoutCameraFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout effectContainer;

  @NonNull
  public final AppCompatImageView ivCameraClose;

  @NonNull
  public final AppCompatImageView ivCommonFaceContrast;

  /**
   * Filled from R.id.rcv_camera_face; the field name does not follow the id name.
   */
  @NonNull
  public final RecyclerView cameraFaceList;

  @NonNull
  public final NumberSeekBar seekbarCommonFace;

  /**
   * Declared as AppCompatImageView; bind requires the view with R.id.tv_camera_reset to be of that
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvCameraReset;

  @NonNull
  public final AppCompatTextView tvCameraTitle;

  /**
   * Stores the eight views as passed, with no checks; the guarantees come from bind, which calls
   * this only after every lookup has succeeded.
   */
  public LayoutCameraFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout effectContainer, @NonNull AppCompatImageView ivCameraClose,
      @NonNull AppCompatImageView ivCommonFaceContrast, @NonNull RecyclerView cameraFaceList,
      @NonNull NumberSeekBar seekbarCommonFace, @NonNull AppCompatImageView tvCameraReset,
      @NonNull AppCompatTextView tvCameraTitle) {
    this.rootView = rootView;
    this.effectContainer = effectContainer;
    this.ivCameraClose = ivCameraClose;
    this.ivCommonFaceContrast = ivCommonFaceContrast;
    this.cameraFaceList = cameraFaceList;
    this.seekbarCommonFace = seekbarCommonFace;
    this.tvCameraReset = tvCameraReset;
    this.tvCameraTitle = tvCameraTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_camera_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraFaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // effect_container is searched first and tv_camera_title last, so when several are missing,
      // the error always names the earliest one in this sequence.
      id = R.id.effect_container;
      ConstraintLayout effectContainer = rootView.findViewById(id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      AppCompatImageView ivCameraClose = rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_common_face_contrast;
      AppCompatImageView ivCommonFaceContrast = rootView.findViewById(id);
      if (ivCommonFaceContrast == null) {
        break missingId;
      }

      // Example: with only rcv_camera_face missing, the first three lookups succeed, id becomes
      // R.id.rcv_camera_face, the null result breaks out, and the message names that id.
      id = R.id.rcv_camera_face;
      RecyclerView cameraFaceList = rootView.findViewById(id);
      if (cameraFaceList == null) {
        break missingId;
      }

      id = R.id.seekbar_common_face;
      NumberSeekBar seekbarCommonFace = rootView.findViewById(id);
      if (seekbarCommonFace == null) {
        break missingId;
      }

      // The view is found by id and then typed by the local variable, so a view of another class
      // under this id fails with a cast error, not a missing-view error.
      id = R.id.tv_camera_reset;
      AppCompatImageView tvCameraReset = rootView.findViewById(id);
      if (tvCameraReset == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      AppCompatTextView tvCameraTitle = rootView.findViewById(id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven children are found.
      return new LayoutCameraFaceBinding((ConstraintLayout) rootView, effectContainer,
          ivCameraClose, ivCommonFaceContrast, cameraFaceList, seekbarCommonFace, tvCameraReset,
          tvCameraTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
