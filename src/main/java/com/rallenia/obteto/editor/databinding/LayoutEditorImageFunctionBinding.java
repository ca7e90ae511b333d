/*
 * Binds a panel with a ConstraintLayout root that holds one image view and five text views.
 * Callers use either inflate overload or pass an inflated root to bind. bind searches the six
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * that carries that view's resource name. Any binding it returns has all six fields set and keeps
 * the same view objects for its lifetime.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public static LayoutEditorImageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the panel's own root; the manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_image_function, parent, false);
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

  private LayoutEditorImageFunctionBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static LayoutEditorImageFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_editor_function_close;
      // The close image view is searched first; with its ID absent, bind fails immediately and
      // none of the five text views are looked up.
      AppCompatImageView ivEditorFunctionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFunctionClose == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_adjust;
      // The five text view lookups follow the same pattern, and the assignment to id before each
      // one is what lets the error path name the failing view.
      AppCompatTextView tvEditorFunctionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionAdjust == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_composition;
      AppCompatTextView tvEditorFunctionComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionComposition == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_delete;
      AppCompatTextView tvEditorFunctionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionDelete == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_face;
      AppCompatTextView tvEditorFunctionFace = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionFace == null) {
        break missingId;
      }

      id = R.id.tv_editor_function_replace;
      // Last lookup; if only this view is absent, id equals R.id.tv_editor_function_replace when
      // the block is left, and the message names it.
      AppCompatTextView tvEditorFunctionReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFunctionReplace == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutEditorImageFunctionBinding((ConstraintLayout) rootView,
          ivEditorFunctionClose, tvEditorFunctionAdjust, tvEditorFunctionComposition,
          tvEditorFunctionDelete, tvEditorFunctionFace, tvEditorFunctionReplace);
    }
    // Execution gets here only by a break, so id always holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
