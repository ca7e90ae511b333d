/*
 * Wraps a layout whose only bound view is its LinearLayoutCompat root, so the binding exposes no
 * children. inflate inflates the layout detached, optionally adds it to the parent, and passes it
 * to bind, which only checks for null and casts.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewsubPhotoWallEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ViewsubPhotoWallEmptyBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewsubPhotoWallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewsubPhotoWallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.viewsub_photo_wall_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewsubPhotoWallEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView. With no children to look
    // up, this and the cast below are bind's only ways to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new ViewsubPhotoWallEmptyBinding((LinearLayoutCompat) rootView);
  }
}
