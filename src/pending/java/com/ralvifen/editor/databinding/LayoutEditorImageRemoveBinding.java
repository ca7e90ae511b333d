/*
 * Binds a removal prompt whose ConstraintLayout root holds an icon and a tips text. bind resolves
 * the icon, reuses the root as editorRemove, then resolves the tips text, so rootView and
 * editorRemove are the same object. Any absent child ends in a NullPointerException naming its ID.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorImageRemoveBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editorImageRemoveIcon;

  @NonNull
  public final ConstraintLayout editorRemove;

  @NonNull
  public final TextView tvEditorRemoveTips;

  public LayoutEditorImageRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editorImageRemoveIcon,
      @NonNull ConstraintLayout editorRemove, @NonNull TextView tvEditorRemoveTips) {
    this.rootView = rootView;
    this.editorImageRemoveIcon = editorImageRemoveIcon;
    this.editorRemove = editorRemove;
    this.tvEditorRemoveTips = tvEditorRemoveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.layout_editor_image_remove, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon field is looked up with its own ID and must resolve to an
      // AppCompatImageView, or the assignment fails with ClassCastException.
      id = R$id.editor_image_remove_icon;
      AppCompatImageView editorImageRemoveIcon = rootView.findViewById(id);
      if (editorImageRemoveIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast throws if the
      // root is not a ConstraintLayout.
      ConstraintLayout editorRemove = (ConstraintLayout) rootView;

      id = R$id.tv_editor_remove_tips;
      TextView tvEditorRemoveTips = rootView.findViewById(id);
      if (tvEditorRemoveTips == null) {
        break missingId;
      }

      // The first two arguments, rootView and editorRemove, are the same view.
      return new LayoutEditorImageRemoveBinding((ConstraintLayout) rootView, editorImageRemoveIcon,
          editorRemove, tvEditorRemoveTips);
    }
    // For example, if the icon is found but the tips text is absent, id is tv_editor_remove_tips
    // at the break and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
