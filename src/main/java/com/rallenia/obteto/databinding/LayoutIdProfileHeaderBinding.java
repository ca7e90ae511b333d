/*
 * Wraps a ConstraintLayout root holding two images, an AppCompatImageView and a Material
 * ShapeableImageView, both located by id in bind. Both inflate overloads finish in bind; the
 * one-argument form passes no parent and never attaches. A binding exists only if both children
 * are found; otherwise a NullPointerException names the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutIdProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView identityProfileUserIdentify;

  /**
   * Bound from id identity_profile_user_image; that view must be a ShapeableImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView identityProfileUserImage;

  private LayoutIdProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView identityProfileUserIdentify,
      @NonNull ShapeableImageView identityProfileUserImage) {
    this.rootView = rootView;
    this.identityProfileUserIdentify = identityProfileUserIdentify;
    this.identityProfileUserImage = identityProfileUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout tree, not parent, because attachToRoot is false;
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_id_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdProfileHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.identity_profile_user_identify;
      AppCompatImageView identityProfileUserIdentify = ViewBindings.findChildViewById(rootView, id);
      if (identityProfileUserIdentify == null) {
        break missingId;
      }

      id = R.id.identity_profile_user_image;
      ShapeableImageView identityProfileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (identityProfileUserImage == null) {
        break missingId;
      }

      return new LayoutIdProfileHeaderBinding((ConstraintLayout) rootView,
          identityProfileUserIdentify, identityProfileUserImage);
    }
    // Example: if the root lacks identity_profile_user_identify, the first break fires with id
    // still set to that value, and the second lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
