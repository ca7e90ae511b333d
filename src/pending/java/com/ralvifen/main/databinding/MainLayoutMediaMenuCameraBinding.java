/*
 * Binds the camera menu layout, which exposes only its root ConstraintLayout and no child views,
 * so the binding is just a typed handle to the root that inflate or bind produce.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_media_menu_camera
 */
public final class MainLayoutMediaMenuCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public MainLayoutMediaMenuCameraBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutMediaMenuCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutMediaMenuCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and attaches by hand afterwards; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_media_menu_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutMediaMenuCameraBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard; a root
    // that is not a ConstraintLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainLayoutMediaMenuCameraBinding((ConstraintLayout) rootView);
  }
}
