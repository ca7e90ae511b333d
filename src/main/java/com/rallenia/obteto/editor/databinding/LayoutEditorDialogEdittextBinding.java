/*
 * Binds the editor dialog text layout. Its ConstraintLayout root doubles as clEditorEdittextRoot
 * and holds an EditText, etEditorDialog, and a Space, space1. The inflate overloads create the
 * tree from the layout resource, optionally attach it to parent, and call bind. bind resolves the
 * two children in order and builds the holder only if both are found.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditorEdittextRoot;

  @NonNull
  public final EditText etEditorDialog;

  @NonNull
  public final Space space1;

  @NonNull
  public static LayoutEditorDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; adding is done just below, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_editor_dialog_edittext, parent, false);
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

  private LayoutEditorDialogEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditorEdittextRoot, @NonNull EditText etEditorDialog,
      @NonNull Space space1) {
    this.rootView = rootView;
    this.clEditorEdittextRoot = clEditorEdittextRoot;
    this.etEditorDialog = etEditorDialog;
    this.space1 = space1;
  }

  @NonNull
  public static LayoutEditorDialogEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children are present. clEditorEdittextRoot and rootView
      // are the same object.
      ConstraintLayout clEditorEdittextRoot = (ConstraintLayout) rootView;

      // et_editor_dialog is checked before space1; if both are missing, only et_editor_dialog is
      // reported.
      id = R.id.et_editor_dialog;
      EditText etEditorDialog = ViewBindings.findChildViewById(rootView, id);
      if (etEditorDialog == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      return new LayoutEditorDialogEdittextBinding((ConstraintLayout) rootView,
          clEditorEdittextRoot, etEditorDialog, space1);
    }
    // Reached only by a break, with id left at the lookup that returned null; the message gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
