/*
 * Binds the beauty fragment layout, whose only bound view is its FrameLayout root. bind does no
 * child lookups: it rejects a null root with a NullPointerException and stores the same root
 * object in both rootView and contentLayout, so the two fields always refer to one object.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorBeautyFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public LayoutEditorBeautyFragmentBinding(FrameLayout rootView,
      FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorBeautyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorBeautyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_beauty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorBeautyFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, not a child, so there is no findViewById call and no
    // missing-ID path here.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new LayoutEditorBeautyFragmentBinding((FrameLayout) rootView, contentLayout);
  }
}
