/*
 * Wraps the fragment_marker_base_view layout, which exposes no child views and only its
 * FrameLayout root through getRoot. inflate delegates to bind, and bind does no id lookups: it
 * only rejects a null root and casts it.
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

public final class FragmentMarkerBaseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMarkerBaseViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkerBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkerBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marker_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkerBaseViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. Without it, a null root
    // would pass the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMarkerBaseViewBinding((FrameLayout) rootView);
  }
}
