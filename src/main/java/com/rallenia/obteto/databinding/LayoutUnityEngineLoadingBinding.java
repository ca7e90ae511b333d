/*
 * Inflates the layout_unity_engine_loading resource and wraps its FrameLayout root, the only view
 * this binding exposes. bind looks up no children, so it can fail only on a null view or a root
 * that is not a FrameLayout.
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

public final class LayoutUnityEngineLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static LayoutUnityEngineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityEngineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unity_engine_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutUnityEngineLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutUnityEngineLoadingBinding bind(@NonNull View view) {
    // The view is checked here because casting null raises no error and would let a null root
    // through. The message names rootView, the field it would fill.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUnityEngineLoadingBinding((FrameLayout) view);
  }
}
