/*
 * Wraps an inflated image-function panel whose root is a ConstraintLayout, holding one close image
 * and five text entries as final fields. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing view straight to bind. bind looks
 * up each child by ID in a fixed order and constructs the holder only when all six are found;
 * otherwise it throws, naming the first absent ID. The fields are final, so a holder stays tied to
 * the one view tree it was bound to.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorImageFunctionBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorFunctionClose;

  @NonNull
  public final AppCompatTextView tvEditorFunctionAdjust;

  @NonNull
  public final AppCompatTextView tvEditorFunctionComposition;

  @NonNull
  public final AppCompatTextView tvEditorFunctionDelete;

  @NonNull
  public final AppCompatTextView tvEditorFunctionFace;

  @NonNull
  public final AppCompatTextView tvEditorFunctionReplace;

  public LayoutEditorImageFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditorFunctionClose,
      @NonNull AppCompatTextView tvEditorFunctionAdjust,
      @NonNull AppCompatTextView tvEditorFunctionComposition,
      @NonNull AppCompatTextView tvEditorFunctionDelete,
      @NonNull AppCompatTextView tvEditorFunctionFace,
      @NonNull AppCompatTextView tvEditorFunctionReplace) {
    this.rootView = rootView;
    this.ivEditorFunctionClose = ivEditorFunctionClose;
    this.tvEditorFunctionAdjust = tvEditorFunctionAdjust;
    this.tvEditorFunctionComposition = tvEditorFunctionComposition;
    this.tvEditorFunctionDelete = tvEditorFunctionDelete;
    this.tvEditorFunctionFace = tvEditorFunctionFace;
    this.tvEditorFunctionReplace = tvEditorFunctionReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only to build layout parameters for the root; attachment is
    // always false in this call and is done by addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R$layout.layout_editor_image_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageFunctionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was missing; e.g. if the first three lookups succeed and tv_editor_function_delete
    // returns null, the message names that delete entry.
    int id;
    missingId: {
      id = R$id.iv_editor_function_close;
      // findViewById searches the root and all its descendants, so each entry may sit at any depth
      // in the panel.
      AppCompatImageView ivEditorFunctionClose = rootView.findViewById(id);
      if (ivEditorFunctionClose == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_adjust;
      AppCompatTextView tvEditorFunctionAdjust = rootView.findViewById(id);
      if (tvEditorFunctionAdjust == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_composition;
      AppCompatTextView tvEditorFunctionComposition = rootView.findViewById(id);
      if (tvEditorFunctionComposition == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_delete;
      AppCompatTextView tvEditorFunctionDelete = rootView.findViewById(id);
      if (tvEditorFunctionDelete == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_face;
      AppCompatTextView tvEditorFunctionFace = rootView.findViewById(id);
      if (tvEditorFunctionFace == null) {
        break missingId;
      }

      id = R$id.tv_editor_function_replace;
      AppCompatTextView tvEditorFunctionReplace = rootView.findViewById(id);
      if (tvEditorFunctionReplace == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new LayoutEditorImageFunctionBinding((ConstraintLayout) rootView,
          ivEditorFunctionClose, tvEditorFunctionAdjust, tvEditorFunctionComposition,
          tvEditorFunctionDelete, tvEditorFunctionFace, tvEditorFunctionReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
