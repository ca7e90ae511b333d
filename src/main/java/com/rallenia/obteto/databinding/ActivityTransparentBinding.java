/*
 * Wraps the activity_transparent layout, whose only bound view is its FrameLayout root. bind does
 * no id lookup, so it cannot fail on a missing child; it only rejects a null view and casts.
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

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  private ActivityTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // Explicit guard, since no child lookup here would otherwise fail on a null rootView; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContent is the root itself, so getRoot() and llContent refer to the same FrameLayout; a
    // root of another type throws ClassCastException.
    FrameLayout llContent = (FrameLayout) rootView;

    return new ActivityTransparentBinding((FrameLayout) rootView, llContent);
  }
}
