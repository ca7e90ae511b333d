/*
 * Binds the item_layout_profile_status_new_empty_status layout. inflate builds the tree and passes
 * it to bind, which treats the root ConstraintLayout as clStatusContent and looks up two image
 * views by id. The instance keeps the root under both rootView and clStatusContent. If either
 * image view is missing, bind throws and names the first one not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivBon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  private ItemLayoutProfileStatusNewEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivBon,
      @NonNull AppCompatImageView ivStatusIcon) {
    this.rootView = rootView;
    this.clStatusContent = clStatusContent;
    this.ivBon = ivBon;
    this.ivStatusIcon = ivStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewEmptyStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The root is used directly, so it is never the missing id. The cast fails with
      // ClassCastException on a root that is not a ConstraintLayout.
      ConstraintLayout clStatusContent = (ConstraintLayout) rootView;

      id = R.id.iv_bon;
      AppCompatImageView ivBon = ViewBindings.findChildViewById(rootView, id);
      if (ivBon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewEmptyStatusBinding((ConstraintLayout) rootView,
          clStatusContent, ivBon, ivStatusIcon);
    }
    // Reached only by break. For example, if iv_bon is found but iv_status_icon is not, id still
    // holds iv_status_icon and its name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
