/*
 * Binds a layout by its ConstraintLayout root alone and exposes no child views. inflate builds the
 * tree, and bind only checks for null and casts the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFriendPermissionInviteMapLocationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public DialogFriendPermissionInviteMapLocationBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFriendPermissionInviteMapLocationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFriendPermissionInviteMapLocationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_friend_permission_invite_map_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFriendPermissionInviteMapLocationBinding bind(View rootView) {
    // No findViewById call runs here to fail on a null root, so this explicit check throws
    // instead, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new DialogFriendPermissionInviteMapLocationBinding((ConstraintLayout) rootView);
  }
}
