/*
 * Wraps a layout whose root is itself a TextView, so there are no child fields to look up; both
 * inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageCuttingItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static LayoutEditorImageCuttingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_image_cutting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private LayoutEditorImageCuttingItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutEditorImageCuttingItemBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check stops a null root from
    // being stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    return new LayoutEditorImageCuttingItemBinding((TextView) rootView);
  }
}
