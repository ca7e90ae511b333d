/*
 * Wraps the dialog_record_error layout: a ConstraintLayout root with an AppCompatButton, a
 * Guideline and a TextView. inflate creates the tree and forwards it to bind. bind resolves the
 * three children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRecordErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRecordRight;

  /**
   * The Guideline is looked up like any other child, so the layout must keep guide_record_line or
   * bind throws.
   */
  @NonNull
  public final Guideline guideRecordLine;

  @NonNull
  public final TextView textView3;

  public DialogRecordErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRecordRight, @NonNull Guideline guideRecordLine,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnRecordRight = btnRecordRight;
    this.guideRecordLine = guideRecordLine;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordErrorBinding bind(@NonNull View rootView) {
    int id;
    // Example: with btn_record_right present and guide_record_line absent, id holds
    // guide_record_line at the break, textView3 is never searched, and the message names
    // guide_record_line.
    missingId: {
      id = R.id.btn_record_right;
      AppCompatButton btnRecordRight = rootView.findViewById(id);
      if (btnRecordRight == null) {
        break missingId;
      }

      id = R.id.guide_record_line;
      Guideline guideRecordLine = rootView.findViewById(id);
      if (guideRecordLine == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new DialogRecordErrorBinding((ConstraintLayout) rootView, btnRecordRight,
          guideRecordLine, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
