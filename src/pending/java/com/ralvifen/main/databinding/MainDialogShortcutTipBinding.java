/*
 * Gives typed access to the main_dialog_shortcut_tip layout: close, tip and title TextViews, plus
 * a plain View bound as dividerView. inflate hands the root to bind, which finds the four children
 * and builds the binding only if each one is present.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainDialogShortcutTipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView closeText;

  public final TextView tipText;

  public final TextView titleText;

  /**
   * Bound from the id view and typed as a plain View, so any view class there is accepted.
   */
  public final View dividerView;

  public MainDialogShortcutTipBinding(ConstraintLayout rootView,
      TextView closeText, TextView tipText, TextView titleText,
      View dividerView) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainDialogShortcutTipBinding inflate(LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static MainDialogShortcutTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params here. Adding the view is left to
    // the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_shortcut_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainDialogShortcutTipBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_main_dialog_shortcut_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_main_dialog_shortcut_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_main_dialog_shortcut_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MainDialogShortcutTipBinding((ConstraintLayout) rootView, closeText, tipText,
          titleText, dividerView);
    }
    // For example, with all three texts present but the view id absent, the message names that
    // last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
