/*
 * Binds the empty editor fragment layout, whose root FrameLayout is itself the one exposed view,
 * flCameraParent. The inflate overloads build the tree and hand it to bind, which has no children
 * to find.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCameraParent;

  @NonNull
  public static LayoutEditorEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.layout_editor_empty_fragment, parent, false);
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

  private LayoutEditorEmptyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCameraParent) {
    this.rootView = rootView;
    this.flCameraParent = flCameraParent;
  }

  @NonNull
  public static LayoutEditorEmptyFragmentBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, and a cast of null allowed, this check is what
    // stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flCameraParent is the same object as the root returned by getRoot(), not a separate child.
    FrameLayout flCameraParent = (FrameLayout) rootView;

    return new LayoutEditorEmptyFragmentBinding((FrameLayout) rootView, flCameraParent);
  }
}
