/*
 * Gives typed access to the editor image remove layout: a ConstraintLayout root holding one image
 * view and one text view. The inflate overloads build the tree from the layout resource and then
 * call bind. bind checks the image view, casts the root and checks the text view, in that order. A
 * missing child ends binding with a NullPointerException naming its resource id.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editorRemove;

  /**
   * This is the same object as rootView: bind casts the root once for the container field and
   * again for the constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout removeContains;

  @NonNull
  public final TextView tvEditorRemoveTips;

  private LayoutEditorImageRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editorRemove, @NonNull ConstraintLayout removeContains,
      @NonNull TextView tvEditorRemoveTips) {
    this.rootView = rootView;
    this.editorRemove = editorRemove;
    this.removeContains = removeContains;
    this.tvEditorRemoveTips = tvEditorRemoveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done separately by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_image_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor_remove;
      AppCompatImageView editorRemove = ViewBindings.findChildViewById(rootView, id);
      if (editorRemove == null) {
        break missingId;
      }

      // Because this cast sits between the two lookups, the failure depends on order. If
      // editor_remove is missing, a NullPointerException is thrown and the root type is never
      // checked. If editor_remove is present and the root is not a ConstraintLayout,
      // ClassCastException is thrown before tv_editor_remove_tips is looked up.
      ConstraintLayout removeContains = (ConstraintLayout) rootView;

      id = R.id.tv_editor_remove_tips;
      TextView tvEditorRemoveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorRemoveTips == null) {
        break missingId;
      }

      return new LayoutEditorImageRemoveBinding((ConstraintLayout) rootView, editorRemove,
          removeContains, tvEditorRemoveTips);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
