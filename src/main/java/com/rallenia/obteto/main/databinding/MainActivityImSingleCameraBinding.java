/*
 * Binds a layout that consists of a single FrameLayout, exposing it both as the root and as its
 * one container field. inflate inflates the layout resource, optionally attaches it, and calls
 * bind. Here bind performs no child lookups; it only rejects null and casts.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.main.R;

public final class MainActivityImSingleCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSingleCameraContainer;

  private MainActivityImSingleCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSingleCameraContainer) {
    // rootView and flSingleCameraContainer end up as the same FrameLayout object.
    this.rootView = rootView;
    this.flSingleCameraContainer = flSingleCameraContainer;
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
    // Not attached during inflation, so the returned view is the layout root itself; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity_im_single_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityImSingleCameraBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with a clear message before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout flSingleCameraContainer = (FrameLayout) rootView;

    return new MainActivityImSingleCameraBinding((FrameLayout) rootView, flSingleCameraContainer);
  }
}
