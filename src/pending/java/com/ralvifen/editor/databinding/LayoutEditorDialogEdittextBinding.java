/*
 * Binds the editor dialog text-entry layout: a ConstraintLayout root, an EditText and a Space.
 * bind checks the two children in order, storing each ID in id before its lookup, and on the first
 * null it jumps out of the labeled block to report that ID's resource name in a
 * NullPointerException. contentLayout is the root itself.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorDialogEdittextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final EditText etEditorDialog;

  public final Space spacer;

  public LayoutEditorDialogEdittextBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, EditText etEditorDialog,
      Space spacer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etEditorDialog = etEditorDialog;
    this.spacer = spacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorDialogEdittextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorDialogEdittextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorDialogEdittextBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-ID error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.et_editor_dialog;
      EditText etEditorDialog = rootView.findViewById(id);
      if (etEditorDialog == null) {
        break missingId;
      }

      // The spacer field is read from the space1 ID, so the layout must define space1 for bind to
      // succeed.
      id = R.id.space1;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      return new LayoutEditorDialogEdittextBinding((ConstraintLayout) rootView, contentLayout,
          etEditorDialog, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
