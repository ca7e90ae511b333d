/*
 * Wraps the floating report popup layout. Its FrameLayout root is the only bound view, so bind
 * runs no lookups by ID. Both inflate overloads create the tree, and bind checks the root for null
 * and casts it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallenia.obteto.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PopupwindowFloatingReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopupwindowFloatingReportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowFloatingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowFloatingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popupwindow_floating_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowFloatingReportBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time; this check raises a NullPointerException that names
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a FrameLayout.
    return new PopupwindowFloatingReportBinding((FrameLayout) rootView);
  }
}
