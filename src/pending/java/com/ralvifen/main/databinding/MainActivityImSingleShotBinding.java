/*
 * Binds the main_activity_im_single_shot layout, whose only bound view is its FrameLayout root.
 * bind checks for null and then exposes that root under two fields, with no child lookups that
 * could fail.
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

public final class MainActivityImSingleShotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  public MainActivityImSingleShotBinding(@NonNull FrameLayout rootView,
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
  public static MainActivityImSingleShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityImSingleShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_im_single_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityImSingleShotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made. rootFrame is the root cast to FrameLayout, so it is the same
    // object as rootView, and any other root type throws ClassCastException.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new MainActivityImSingleShotBinding((FrameLayout) rootView, rootFrame);
  }
}
