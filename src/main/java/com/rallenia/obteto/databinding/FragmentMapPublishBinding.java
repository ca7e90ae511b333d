/*
 * Wraps the fragment_map_publish layout, whose root FrameLayout is the only bound view: inflate
 * loads it and bind casts the root with no child lookups.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMapPublishBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMapPublishBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPublishBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this null check is the only failure bind reports itself; a root of
    // another type fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMapPublishBinding((FrameLayout) rootView);
  }
}
