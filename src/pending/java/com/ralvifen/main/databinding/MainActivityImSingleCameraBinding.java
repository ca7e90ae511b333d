/*
 * Binds the main_activity_im_single_camera layout, whose root is a FrameLayout with no child views
 * to resolve. bind checks for null, casts the root and stores it twice: once as rootView and once
 * as rootFrame.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityImSingleCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  public MainActivityImSingleCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityImSingleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityImSingleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_im_single_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityImSingleCameraBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootFrame is the root itself, not a child, so both fields refer to the same FrameLayout. A
    // non-FrameLayout root throws ClassCastException here.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new MainActivityImSingleCameraBinding((FrameLayout) rootView, rootFrame);
  }
}
