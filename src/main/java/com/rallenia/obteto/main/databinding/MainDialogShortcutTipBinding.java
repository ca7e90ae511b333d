/*
 * Wraps R.layout.main_dialog_shortcut_tip in an object holding its four identified children as
 * public final fields. inflate builds the tree, and bind resolves each child by id before calling
 * the private constructor. If a child cannot be found, bind throws a NullPointerException that
 * names the first such id.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainDialogShortcutTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMainDialogShortcutClose;

  @NonNull
  public final TextView tvMainDialogShortcutTip;

  @NonNull
  public final TextView tvMainDialogShortcutTitle;

  /**
   * Typed as plain View, so any widget class with the id view satisfies the lookup; only its
   * absence stops bind.
   */
  @NonNull
  public final View view;

  private MainDialogShortcutTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMainDialogShortcutClose, @NonNull TextView tvMainDialogShortcutTip,
      @NonNull TextView tvMainDialogShortcutTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvMainDialogShortcutClose = tvMainDialogShortcutClose;
    this.tvMainDialogShortcutTip = tvMainDialogShortcutTip;
    this.tvMainDialogShortcutTitle = tvMainDialogShortcutTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogShortcutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogShortcutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent. The root is attached by
    // hand below only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.main_dialog_shortcut_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogShortcutTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // The four lookups run in field order and the first absent child ends the search, so only one
    // id is reported even when several children are absent.
    missingId: {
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

      id = R.id.tv_main_dialog_shortcut_title;
      TextView tvMainDialogShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDialogShortcutTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // findChildViewById looks only below rootView, so a root that itself carries the id view
      // would not satisfy this lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MainDialogShortcutTipBinding((ConstraintLayout) rootView, tvMainDialogShortcutClose,
          tvMainDialogShortcutTip, tvMainDialogShortcutTitle, view);
    }
    // Example: if the title is found but view is absent, id is R.id.view and getResourceName
    // yields its package:id/view name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
