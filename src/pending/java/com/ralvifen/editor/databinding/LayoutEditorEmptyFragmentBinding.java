/*
 * Binds the empty editor fragment layout, whose only bound view is its FrameLayout root. A null
 * root is rejected with a NullPointerException carrying the message rootView. Otherwise the root
 * is cast and stored twice, as rootView and as contentLayout, so both fields always refer to one
 * object.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorEmptyFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public LayoutEditorEmptyFragmentBinding(FrameLayout rootView,
      FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorEmptyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorEmptyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorEmptyFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException; no child IDs are
    // checked.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new LayoutEditorEmptyFragmentBinding((FrameLayout) rootView, contentLayout);
  }
}
