/*
 * Inflates the layout_subject_list_bottom resource, whose only bound view is its FrameLayout root,
 * and wraps it in a ViewBinding. No children are looked up, so bind cannot fail on a missing id;
 * it only checks for null and casts.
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

public final class LayoutSubjectListBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static LayoutSubjectListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subject_list_bottom, parent, false);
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

  private LayoutSubjectListBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutSubjectListBottomBinding bind(@NonNull View view) {
    // This check throws with the message rootView even though the parameter is named view. A root
    // that is not a FrameLayout fails on the cast below instead.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSubjectListBottomBinding((FrameLayout) view);
  }
}
