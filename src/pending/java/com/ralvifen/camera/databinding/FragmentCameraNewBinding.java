/*
 * Binds the fragment_camera_new layout to its ConstraintLayout root and two FrameLayout containers
 * found under it by id. inflate turns the layout into a tree and hands the root to bind. bind
 * throws a NullPointerException naming the first absent id, so every field of a returned binding
 * is non-null.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCameraNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout flCameraKit;

  @NonNull
  public final FrameLayout flCameraUi;

  public FragmentCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout flCameraKit,
      @NonNull FrameLayout flCameraUi) {
    this.rootView = rootView;
    this.layout = layout;
    this.flCameraKit = flCameraKit;
    this.flCameraUi = flCameraUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind sees the layout's own root. attachToParent set to true
   * with a null parent throws at addView.
   */
  @NonNull
  public static FragmentCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraNewBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id still set.
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both containers exist. fl_camera_kit is searched for before
    // fl_camera_ui, so if both are absent the message names fl_camera_kit.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.fl_camera_kit;
      FrameLayout flCameraKit = rootView.findViewById(id);
      if (flCameraKit == null) {
        break missingId;
      }

      id = R.id.fl_camera_ui;
      FrameLayout flCameraUi = rootView.findViewById(id);
      if (flCameraUi == null) {
        break missingId;
      }

      return new FragmentCameraNewBinding((ConstraintLayout) rootView, layout, flCameraKit,
          flCameraUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
