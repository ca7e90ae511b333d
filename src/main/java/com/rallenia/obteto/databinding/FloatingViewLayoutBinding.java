/*
 * Binds the floating_view_layout layout, whose root FrameLayout is exposed both by getRoot() and
 * as floatingViewContainer; inflate builds the tree and bind casts the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class FloatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout floatingViewContainer;

  private FloatingViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatingViewContainer) {
    this.rootView = rootView;
    this.floatingViewContainer = floatingViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the returned view is the layout's root, not the parent. Attaching,
    // if asked, happens by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to one FrameLayout, and any other
    // root type throws ClassCastException here.
    FrameLayout floatingViewContainer = (FrameLayout) rootView;

    return new FloatingViewLayoutBinding((FrameLayout) rootView, floatingViewContainer);
  }
}
