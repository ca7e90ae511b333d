/*
 * Binds the dialog_base_system_sheet layout, whose ConstraintLayout root holds a title, a content
 * text, a content container, a close image, and cancel and confirm controls. Both inflate
 * overloads create the view and call bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves the six children in a fixed order and throws at the first missing one, giving its
 * resource name. Only then does it build the binding, whose fields never change.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.yac.common.R;

public final class DialogBaseSystemSheetBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action controls are AppCompatTextView rather than buttons, so the caller attaches click
   * handling to them as to a plain view.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Found by the id content; like every lookup here, the search runs among the views below
   * rootView, so the root's own id is never matched.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ShapeableImageView imDialogBaseCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogBaseSystemSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull LinearLayoutCompat content, @NonNull ShapeableImageView imDialogBaseCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.imDialogBaseCancel = imDialogBaseCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSystemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSystemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation step as the other bindings: parent supplies layout parameters, the inflater
    // does not attach, and attaching happens only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_system_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSystemSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if both btn_cancel and tv_title are
      // absent, the first break happens here and the message names btn_cancel.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_dialog_base_cancel;
      ShapeableImageView imDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (imDialogBaseCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; a view with matching ids
      // under another root type throws ClassCastException.
      return new DialogBaseSystemSheetBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          content, imDialogBaseCancel, tvContent, tvTitle);
    }
    // Converts the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
