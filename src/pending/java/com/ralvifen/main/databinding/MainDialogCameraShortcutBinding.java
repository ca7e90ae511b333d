/*
 * Gives typed access to the main_dialog_camera_shortcut layout: an add TextView, a close
 * ImageView, a TextureView for content, and tip and title texts. inflate hands the root to bind,
 * which finds the five children in id order and throws NullPointerException naming the first
 * absent one.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainDialogCameraShortcutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView addButton;

  public final ImageView closeImage;

  /**
   * A TextureView draws only in a hardware-accelerated window and has no SurfaceTexture until it
   * is attached, so binding it does not make it ready for content.
   */
  public final TextureView contentTexture;

  public final TextView tipText;

  public final TextView titleText;

  public MainDialogCameraShortcutBinding(ConstraintLayout rootView,
      TextView addButton, ImageView closeImage,
      TextureView contentTexture, TextView tipText,
      TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeImage = closeImage;
    this.contentTexture = contentTexture;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainDialogCameraShortcutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  public static MainDialogCameraShortcutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the parent can still provide layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_camera_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainDialogCameraShortcutBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_main_camera_shortcut_add;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_shortcut_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_shortcut_content;
      // findViewById's result is cast to TextureView, so a view of another class at this id throws
      // ClassCastException.
      TextureView contentTexture = rootView.findViewById(id);
      if (contentTexture == null) {
        break missingId;
      }

      id = R.id.tv_main_camera_shortcut_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_main_camera_shortcut_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MainDialogCameraShortcutBinding((ConstraintLayout) rootView, addButton, closeImage,
          contentTexture, tipText, titleText);
    }
    // For example, if only tv_main_camera_shortcut_tip is absent, the first three lookups pass and
    // that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
