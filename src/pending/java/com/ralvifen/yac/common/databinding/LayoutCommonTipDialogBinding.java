/*
 * Gives typed access to a tip dialog with a constraint-layout root, a sure button built as a
 * LinearLayout, and AppCompat title and content text views. Either inflate overload builds the
 * tree from layout_common_tip_dialog and hands it to bind. bind checks each required child in turn
 * and throws with the first missing id. The binding holds only the resolved references.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogSureButton;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  public LayoutCommonTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogSureButton, @NonNull AppCompatTextView dialogContent,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogSureButton = dialogSureButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment happens below and only when requested,
    // and bind works on the same detached root either way.
    View root = inflater.inflate(R.layout.layout_common_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order sure button, content, title; the block exits at the first
    // null and leaves id set to that view's id for the error below.
    missingId: {
      id = R.id.btn_dialog_sure;
      // findViewById is generic, so assigning the result to a LinearLayout casts it implicitly; if
      // the layout uses another view type under this id, the call throws ClassCastException rather
      // than returning null.
      LinearLayout dialogSureButton = rootView.findViewById(id);
      if (dialogSureButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout's top element must be
      // that type.
      return new LayoutCommonTipDialogBinding((ConstraintLayout) rootView, dialogSureButton,
          dialogContent, dialogTitle);
    }
    // The failed numeric id is resolved to its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
