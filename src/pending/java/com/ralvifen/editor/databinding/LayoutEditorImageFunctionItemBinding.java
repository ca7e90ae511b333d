/*
 * Holds the icon and name views of one image-function entry whose root is a LinearLayout. The
 * inflate overloads create the view tree and hand it to bind, which finds the icon first and then
 * the name, and builds the holder only when both exist; a missing one ends in a
 * NullPointerException carrying that view's resource name.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorImageFunctionItemBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorFunctionItemIcon;

  @NonNull
  public final AppCompatTextView tvEditorFunctionItemName;

  public LayoutEditorImageFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEditorFunctionItemIcon,
      @NonNull AppCompatTextView tvEditorFunctionItemName) {
    this.rootView = rootView;
    this.ivEditorFunctionItemIcon = ivEditorFunctionItemIcon;
    this.tvEditorFunctionItemName = tvEditorFunctionItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is passed, then adds the root manually, so
    // the root keeps the parent's layout parameters either way.
    View root = inflater.inflate(R$layout.layout_editor_image_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id
    // still set to the ID that failed.
    missingId: {
      id = R$id.iv_editor_function_item_icon;
      AppCompatImageView ivEditorFunctionItemIcon = rootView.findViewById(id);
      if (ivEditorFunctionItemIcon == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_item_name;
      AppCompatTextView tvEditorFunctionItemName = rootView.findViewById(id);
      if (tvEditorFunctionItemName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutEditorImageFunctionItemBinding((LinearLayout) rootView,
          ivEditorFunctionItemIcon, tvEditorFunctionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
