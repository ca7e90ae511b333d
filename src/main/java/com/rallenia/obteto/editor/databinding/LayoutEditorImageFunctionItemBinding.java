/*
 * Binds a list-item layout whose root is a LinearLayout holding an icon image view and a name text
 * view. Both inflate overloads end in bind, which finds the two children by ID, so a returned
 * binding has both set. When a child is missing, bind throws with that child's resource name.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorFunctionItemIcon;

  @NonNull
  public final AppCompatTextView tvEditorFunctionItemName;

  @NonNull
  public static LayoutEditorImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; when attachToParent is true the
    // root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_editor_image_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutEditorImageFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEditorFunctionItemIcon,
      @NonNull AppCompatTextView tvEditorFunctionItemName) {
    this.rootView = rootView;
    this.ivEditorFunctionItemIcon = ivEditorFunctionItemIcon;
    this.tvEditorFunctionItemName = tvEditorFunctionItemName;
  }

  @NonNull
  public static LayoutEditorImageFunctionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_editor_function_item_icon;
      // The icon is searched first, so when both children are absent the error names
      // R.id.iv_editor_function_item_icon.
      AppCompatImageView ivEditorFunctionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFunctionItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_item_name;
      AppCompatTextView tvEditorFunctionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionItemName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new LayoutEditorImageFunctionItemBinding((LinearLayout) rootView,
          ivEditorFunctionItemIcon, tvEditorFunctionItemName);
    }
    // id keeps the value assigned just before the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
