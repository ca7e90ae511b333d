/*
 * Binds one font list item, a ConstraintLayout root with a single required ImageView. The inflate
 * overloads create the item view, optionally add it to a parent, and delegate to bind. bind
 * returns a binding only when the ImageView is found and otherwise throws a NullPointerException
 * naming the missing resource.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorFontItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivEditorFontItem;

  public LayoutEditorFontItemBinding(ConstraintLayout rootView,
      ImageView ivEditorFontItem) {
    this.rootView = rootView;
    this.ivEditorFontItem = ivEditorFontItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorFontItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorFontItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the item root even when a parent is
    // given. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_editor_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorFontItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_editor_font_item;
      ImageView ivEditorFontItem = rootView.findViewById(id);
      if (ivEditorFontItem == null) {
        break missingId;
      }

      return new LayoutEditorFontItemBinding((ConstraintLayout) rootView, ivEditorFontItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
