/*
 * Binds layout layout_camera_face to typed fields: a ConstraintLayout root holding a nested
 * ConstraintLayout, three image views, a RecyclerView, a NumberSeekBar and a text view. inflate
 * builds the tree and defers to bind. bind resolves the seven IDs in field order and throws on the
 * first missing one; otherwise it constructs a binding whose fields are all non-null.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.common.view.NumberSeekBar;

public final class LayoutCameraFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, a separate object from rootView even though both
   * share the type.
   */
  @NonNull
  public final ConstraintLayout effectContainer;

  @NonNull
  public final AppCompatImageView ivCameraClose;

  @NonNull
  public final AppCompatImageView ivCommonFaceContrast;

  @NonNull
  public final RecyclerView rcvCameraFace;

  @NonNull
  public final NumberSeekBar seekbarCommonFace;

  /**
   * Bound as an AppCompatImageView. The generic lookup takes its type from the variable, so the
   * layout element with this ID must be an image view or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvCameraReset;

  @NonNull
  public final AppCompatTextView tvCameraTitle;

  /**
   * Private; only bind calls it, after every one of the seven lookups has returned a view.
   */
  private LayoutCameraFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout effectContainer, @NonNull AppCompatImageView ivCameraClose,
      @NonNull AppCompatImageView ivCommonFaceContrast, @NonNull RecyclerView rcvCameraFace,
      @NonNull NumberSeekBar seekbarCommonFace, @NonNull AppCompatImageView tvCameraReset,
      @NonNull AppCompatTextView tvCameraTitle) {
    this.rootView = rootView;
    this.effectContainer = effectContainer;
    this.ivCameraClose = ivCameraClose;
    this.ivCommonFaceContrast = ivCommonFaceContrast;
    this.rcvCameraFace = rcvCameraFace;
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
    // Inflation never attaches here; the optional parent only supplies layout params, and addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraFaceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that yields null leaves the block with id naming that view, so the error
    // reports the first absent ID in field order. For example, a layout missing both
    // rcv_camera_face and tv_camera_title reports rcv_camera_face.
    missingId: {
      id = R.id.effect_container;
      ConstraintLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      AppCompatImageView ivCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_common_face_contrast;
      AppCompatImageView ivCommonFaceContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonFaceContrast == null) {
        break missingId;
      }

      id = R.id.rcv_camera_face;
      RecyclerView rcvCameraFace = ViewBindings.findChildViewById(rootView, id);
      if (rcvCameraFace == null) {
        break missingId;
      }

      id = R.id.seekbar_common_face;
      NumberSeekBar seekbarCommonFace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCommonFace == null) {
        break missingId;
      }

      id = R.id.tv_camera_reset;
      AppCompatImageView tvCameraReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraReset == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      AppCompatTextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      // Casting the root demands a ConstraintLayout root view; another type throws
      // ClassCastException here, after all children were found.
      return new LayoutCameraFaceBinding((ConstraintLayout) rootView, effectContainer, ivCameraClose,
          ivCommonFaceContrast, rcvCameraFace, seekbarCommonFace, tvCameraReset, tvCameraTitle);
    }
    // The numeric ID becomes its package:type/entry resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
