/*
 * Wraps the view tree of R.layout.main_dialog_camera_shortcut in an object that exposes its five
 * identified children as public final fields. The inflate overloads build the tree and pass its
 * root to bind, which looks up the children in order and builds the binding only when all five
 * exist. Otherwise it throws a NullPointerException naming the first id it cannot find.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainDialogCameraShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMainCameraShortcutAdd;

  @NonNull
  public final ImageView ivMainCameraShortcutClose;

  /**
   * Held as a TextureView, so bind accepts only that class or a subclass for this id; a different
   * widget with the same id fails with ClassCastException.
   */
  @NonNull
  public final TextureView ivMainCameraShortcutContent;

  @NonNull
  public final TextView tvMainCameraShortcutTip;

  @NonNull
  public final TextView tvMainCameraShortcutTitle;

  private MainDialogCameraShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMainCameraShortcutAdd, @NonNull ImageView ivMainCameraShortcutClose,
      @NonNull TextureView ivMainCameraShortcutContent, @NonNull TextView tvMainCameraShortcutTip,
      @NonNull TextView tvMainCameraShortcutTitle) {
    this.rootView = rootView;
    this.btnMainCameraShortcutAdd = btnMainCameraShortcutAdd;
    this.ivMainCameraShortcutClose = ivMainCameraShortcutClose;
    this.ivMainCameraShortcutContent = ivMainCameraShortcutContent;
    this.tvMainCameraShortcutTip = tvMainCameraShortcutTip;
    this.tvMainCameraShortcutTitle = tvMainCameraShortcutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCameraShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, which leaves the root
    // without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCameraShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, which bind needs because it
    // casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_dialog_camera_shortcut, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCameraShortcutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, and the first null skips the remaining lookups and the
    // constructor call, leaving id on that view.
    missingId: {
      id = R.id.btn_main_camera_shortcut_add;
      TextView btnMainCameraShortcutAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCameraShortcutAdd == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_shortcut_close;
      ImageView ivMainCameraShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCameraShortcutClose == null) {
        break missingId;
      }

      id = R.id.iv_main_camera_shortcut_content;
      TextureView ivMainCameraShortcutContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCameraShortcutContent == null) {
        break missingId;
      }

      id = R.id.tv_main_camera_shortcut_tip;
      TextView tvMainCameraShortcutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCameraShortcutTip == null) {
        break missingId;
      }

      id = R.id.tv_main_camera_shortcut_title;
      TextView tvMainCameraShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCameraShortcutTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after every child
      // was found.
      return new MainDialogCameraShortcutBinding((ConstraintLayout) rootView,
          btnMainCameraShortcutAdd, ivMainCameraShortcutClose, ivMainCameraShortcutContent,
          tvMainCameraShortcutTip, tvMainCameraShortcutTitle);
    }
    // Example: with the add button found but iv_main_camera_shortcut_close absent, id equals
    // R.id.iv_main_camera_shortcut_close and the message ends with that resource's
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
