/*
 * Binds the single-user profile layout, a RelativeLayout root with a background image, a user
 * image and an identity badge image view. Both inflate overloads end in bind, which looks up
 * bg_color, ivUserIdentify and userImage in that order. It throws a NullPointerException naming
 * the first one that is absent. A complete set yields a binding whose fields all point into the
 * same root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutProfileUserSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bgColor;

  @NonNull
  public final AppCompatImageView ivUserIdentify;

  @NonNull
  public final ShapeableImageView userImage;

  private LayoutProfileUserSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView bgColor, @NonNull AppCompatImageView ivUserIdentify,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.ivUserIdentify = ivUserIdentify;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no layout params from a
    // container; the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileUserSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the explicit addView below is the only path that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_user_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // If ivUserIdentify is missing, for instance, the message names ivUserIdentify and userImage
    // is skipped.
    missingId: {
      id = R.id.bg_color;
      ShapeableImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.ivUserIdentify;
      AppCompatImageView ivUserIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentify == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new LayoutProfileUserSingleBinding((RelativeLayout) rootView, bgColor, ivUserIdentify,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
