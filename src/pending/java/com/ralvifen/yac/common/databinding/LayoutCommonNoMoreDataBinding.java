/*
 * Wraps the layout_common_no_more_data layout, whose ConstraintLayout root has no child views
 * bound. The binding holds only that root. inflate builds the tree and passes it to bind, and
 * callers add it through getRoot.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutCommonNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R$layout.layout_common_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoMoreDataBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so this check throws instead.
    // A root that is not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonNoMoreDataBinding((ConstraintLayout) rootView);
  }
}
