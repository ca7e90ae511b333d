/*
 * Binds the beauty fragment layout, whose root FrameLayout is itself the only exposed view,
 * flContainer. The inflate overloads build the tree and pass it to bind, which has no children to
 * look up.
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

public final class LayoutEditorBeautyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public static LayoutEditorBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params only; attachToParent true with a null parent
    // makes addView fail.
    View root = inflater.inflate(R.layout.layout_editor_beauty_fragment, parent, false);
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

  private LayoutEditorBeautyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @NonNull
  public static LayoutEditorBeautyFragmentBinding bind(@NonNull View rootView) {
    // There is no child lookup here to touch rootView first, and casting null succeeds, so without
    // this check a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and the value from getRoot() are the same object; changes through either affect
    // one view.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new LayoutEditorBeautyFragmentBinding((FrameLayout) rootView, flContainer);
  }
}
