/*
 * Wraps a view tree inflated from layout_camera_popup_more and exposes its two image buttons and
 * its root as typed fields. Both inflate overloads funnel into bind, which looks up each required
 * child by id and returns a binding only when all are present. If a child is missing, bind throws
 * a NullPointerException naming that id. Nothing is shared between instances; each binding just
 * holds references into one view tree.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

public final class LayoutCameraPopupMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCameraBeauty;

  @NonNull
  public final AppCompatImageView btnCameraShortcut;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself into this field
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clCameraMoreRoot;

  private LayoutCameraPopupMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCameraBeauty, @NonNull AppCompatImageView btnCameraShortcut,
      @NonNull ConstraintLayout clCameraMoreRoot) {
    this.rootView = rootView;
    this.btnCameraBeauty = btnCameraBeauty;
    this.btnCameraShortcut = btnCameraShortcut;
    this.clCameraMoreRoot = clCameraMoreRoot;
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
    // The parent is passed so the inflater can build the root's layout params for that parent, but
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_camera_popup_more, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is then called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPopupMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup that fails breaks out of this block to the throw below, so reaching the return
    // means both buttons were found.
    missingId: {
      id = R.id.btn_camera_beauty;
      AppCompatImageView btnCameraBeauty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCameraBeauty == null) {
        break missingId;
      }

      id = R.id.btn_camera_shortcut;
      AppCompatImageView btnCameraShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCameraShortcut == null) {
        break missingId;
      }

      // The root is used as is, because findChildViewById searches only below the root; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clCameraMoreRoot = (ConstraintLayout) rootView;

      return new LayoutCameraPopupMoreBinding((ConstraintLayout) rootView, btnCameraBeauty,
          btnCameraShortcut, clCameraMoreRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
