/*
 * Wraps the layout_editor_image_cutting_item layout, whose root is itself a TextView with no
 * looked-up children, so the binding holds only that root.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageCuttingItemBinding implements LayoutBinding {
  @NonNull
  public final TextView rootView;

  public LayoutEditorImageCuttingItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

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

  @NonNull
  public static LayoutEditorImageCuttingItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the argument; a null rootView throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a TextView; any other view type raises ClassCastException.
    return new LayoutEditorImageCuttingItemBinding((TextView) rootView);
  }
}
