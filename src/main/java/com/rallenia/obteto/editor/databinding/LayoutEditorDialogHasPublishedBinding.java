/*
 * Binds the has-published dialog layout, a ConstraintLayout root holding two TextViews, close and
 * tip, and one view typed only as View. The inflate overloads create the tree from the layout
 * resource, add it to parent when asked, and pass it to bind. bind resolves the three children in
 * order and returns a holder only when all three exist.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorDialogHasPublishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMainDialogShortcutClose;

  @NonNull
  public final TextView tvMainDialogShortcutTip;

  @NonNull
  public final View view;

  @NonNull
  public static LayoutEditorDialogHasPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorDialogHasPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params without
    // adding it. When attachToParent is true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.layout_editor_dialog_has_published, parent, false);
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

  private LayoutEditorDialogHasPublishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMainDialogShortcutClose, @NonNull TextView tvMainDialogShortcutTip,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvMainDialogShortcutClose = tvMainDialogShortcutClose;
    this.tvMainDialogShortcutTip = tvMainDialogShortcutTip;
    this.view = view;
  }

  @NonNull
  public static LayoutEditorDialogHasPublishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the shared throw, and id keeps the last tried value, so the
    // error names the first missing child.
    missingId: {
      // The order is tv_main_dialog_shortcut_close, then tv_main_dialog_shortcut_tip, then view.
      // For example, with the tip and view both absent, only the tip is named.
      id = R.id.tv_main_dialog_shortcut_close;
      TextView tvMainDialogShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDialogShortcutClose == null) {
        break missingId;
      }

      id = R.id.tv_main_dialog_shortcut_tip;
      TextView tvMainDialogShortcutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDialogShortcutTip == null) {
        break missingId;
      }

      id = R.id.view;
      // The field is typed View, so any widget with the id view satisfies this check; only its
      // absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutEditorDialogHasPublishedBinding((ConstraintLayout) rootView,
          tvMainDialogShortcutClose, tvMainDialogShortcutTip, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
