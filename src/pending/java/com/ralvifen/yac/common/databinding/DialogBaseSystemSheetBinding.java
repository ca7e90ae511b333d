/*
 * Binds the dialog_base_system_sheet layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind, which looks up six child views by id. bind either returns a
 * binding holding all six or throws naming the first one missing. Callers place the tree through
 * getRoot and then use the fields directly, with no further lookups.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is set once in the constructor and never reassigned, so a binding keeps pointing at
 * the views found when bind ran.
 */
public final class DialogBaseSystemSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ShapeableImageView imDialogBaseCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogBaseSystemSheetBinding(@NonNull ConstraintLayout rootView,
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
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSystemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params for the root from parent and
    // leaves attaching to the next step. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R$layout.dialog_base_system_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSystemSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block before the constructor call. Lookups run in the
    // listed order, so if both btn_confirm and tv_title are absent, the lookups stop at
    // btn_confirm and only btn_confirm is named.
    missingId: {
      id = R$id.btn_cancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R$id.btn_confirm;
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R$id.content;
      LinearLayoutCompat content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R$id.im_dialog_base_cancel;
      ShapeableImageView imDialogBaseCancel = rootView.findViewById(id);
      if (imDialogBaseCancel == null) {
        break missingId;
      }

      id = R$id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R$id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views. The cast needs the layout's
      // root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new DialogBaseSystemSheetBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          content, imDialogBaseCancel, tvContent, tvTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
