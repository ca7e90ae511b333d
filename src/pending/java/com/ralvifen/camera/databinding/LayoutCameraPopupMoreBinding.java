/*
 * Binds R.layout.layout_camera_popup_more, whose root is a ConstraintLayout, to two required
 * AppCompatImageView buttons and to the root under a second name. Each inflate overload builds the
 * tree and hands it to bind. bind finds the two buttons by id, throws on the first missing one,
 * and stores the cast root as both rootView and popupContainer.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCameraPopupMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beautyButton;

  @NonNull
  public final AppCompatImageView shortcutButton;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout popupContainer;

  public LayoutCameraPopupMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beautyButton, @NonNull AppCompatImageView shortcutButton,
      @NonNull ConstraintLayout popupContainer) {
    this.rootView = rootView;
    this.beautyButton = beautyButton;
    this.shortcutButton = shortcutButton;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraPopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what gets bound; parent, when given, supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPopupMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The beauty button is searched first, so if both buttons are missing, the message names
      // btn_camera_beauty.
      id = R.id.btn_camera_beauty;
      AppCompatImageView beautyButton = rootView.findViewById(id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R.id.btn_camera_shortcut;
      AppCompatImageView shortcutButton = rootView.findViewById(id);
      if (shortcutButton == null) {
        break missingId;
      }

      // This cast has no id check. A root of another type throws ClassCastException here, after
      // both buttons were found.
      ConstraintLayout popupContainer = (ConstraintLayout) rootView;

      // The root reference is passed twice, which makes rootView and popupContainer the same view.
      return new LayoutCameraPopupMoreBinding((ConstraintLayout) rootView, beautyButton,
          shortcutButton, popupContainer);
    }
    // Only the two button lookups can leave id set, so the name is one of btn_camera_beauty or
    // btn_camera_shortcut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
