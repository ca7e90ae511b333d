/*
 * Wraps the layout_editor_text_color_item layout, whose root is itself a ShapeableImageView with
 * no bound children, so bind only checks the root and casts it.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorTextColorItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private LayoutEditorTextColorItemBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorTextColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorTextColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_text_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorTextColorItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException labelled rootView before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new LayoutEditorTextColorItemBinding((ShapeableImageView) rootView);
  }
}
