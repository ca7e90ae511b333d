/*
 * Binds the item_layout_content_detail_user_info layout to typed fields. The inflate overloads
 * build the view tree and hand its root to bind, which looks up the two required children by id
 * and stores them, with the root ConstraintLayout, in a new instance. Callers that already hold an
 * inflated view can call bind directly. Every path ends in bind, so a missing child or a root of
 * another type fails when the binding is created.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemLayoutContentDetailUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but passing parent still lets the root's layout params
    // come from it; addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_content_detail_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemLayoutContentDetailUserInfoBinding((ConstraintLayout) rootView, ivStatusIcon,
          tvUserName);
    }
    // Reached only by break, with id left at the first missing child: if the icon was found but
    // tv_user_name was not, the message names tv_user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
