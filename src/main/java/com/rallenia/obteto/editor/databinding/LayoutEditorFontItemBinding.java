/*
 * Binds one font list item: a ConstraintLayout root holding a single ImageView, ivEditorFontItem.
 * Each inflate overload creates the tree from the layout resource, attaches it to parent only on
 * request, and calls bind. bind checks that the image view is present and then builds the holder;
 * it can also wrap a tree that is already inflated.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorFontItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditorFontItem;

  @NonNull
  public static LayoutEditorFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while the add is
    // done below. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_editor_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutEditorFontItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditorFontItem) {
    this.rootView = rootView;
    this.ivEditorFontItem = ivEditorFontItem;
  }

  @NonNull
  public static LayoutEditorFontItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup breaks to the shared throw on a miss, with id still set to
    // iv_editor_font_item.
    missingId: {
      id = R.id.iv_editor_font_item;
      ImageView ivEditorFontItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFontItem == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the image view is found.
      return new LayoutEditorFontItemBinding((ConstraintLayout) rootView, ivEditorFontItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
