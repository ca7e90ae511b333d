/*
 * Binds the fragment_floating_image_share layout: a ConstraintLayout root with one
 * AppCompatImageView child. bind looks up iv_shareImage, throws a NullPointerException naming it
 * if absent, and otherwise stores the root both as rootView and as container, so those two fields
 * are one object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFloatingImageShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShareImage;

  /**
   * Not a separate child: bind sets it to the root view, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  public FragmentFloatingImageShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShareImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatingImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatingImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_floating_image_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatingImageShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Mixed-case id: the layout must declare iv_shareImage with this exact casing for the lookup
      // to succeed.
      id = R.id.iv_shareImage;
      AppCompatImageView ivShareImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentFloatingImageShareBinding((ConstraintLayout) rootView, ivShareImage,
          container);
    }
    // Reached only when iv_shareImage is missing, as it is the sole lookup, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
