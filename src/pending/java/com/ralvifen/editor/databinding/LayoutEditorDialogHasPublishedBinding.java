/*
 * Binds the published-state dialog layout, which holds a close TextView, a tip TextView and a
 * plain View under a ConstraintLayout root. bind looks up the three IDs in a fixed order and stops
 * at the first one that is absent, so only the earliest missing ID is ever named in the thrown
 * NullPointerException. Callers get either a fully populated binding or an exception, never partly
 * filled fields.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorDialogHasPublishedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvMainDialogShortcutClose;

  public final TextView tvMainDialogShortcutTip;

  public final View view;

  public LayoutEditorDialogHasPublishedBinding(ConstraintLayout rootView,
      TextView tvMainDialogShortcutClose, TextView tvMainDialogShortcutTip,
      View view) {
    this.rootView = rootView;
    this.tvMainDialogShortcutClose = tvMainDialogShortcutClose;
    this.tvMainDialogShortcutTip = tvMainDialogShortcutTip;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorDialogHasPublishedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorDialogHasPublishedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_dialog_has_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorDialogHasPublishedBinding bind(View rootView) {
    // Holds the ID most recently looked up. After a break it is the one that came back null, which
    // is what the error message reports. For example, if both TextViews exist but R.id.view does
    // not, id equals R.id.view when the exception is built.
    int id;
    missingId: {
      id = R.id.tv_main_dialog_shortcut_close;
      TextView tvMainDialogShortcutClose = rootView.findViewById(id);
      if (tvMainDialogShortcutClose == null) {
        break missingId;
      }

      id = R.id.tv_main_dialog_shortcut_tip;
      TextView tvMainDialogShortcutTip = rootView.findViewById(id);
      if (tvMainDialogShortcutTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new LayoutEditorDialogHasPublishedBinding((ConstraintLayout) rootView,
          tvMainDialogShortcutClose, tvMainDialogShortcutTip, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
