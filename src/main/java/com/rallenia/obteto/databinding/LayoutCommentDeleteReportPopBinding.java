/*
 * Binds the views of the layout_comment_delete_report_pop layout: a LinearLayout content container
 * and three AppCompatTextView buttons under a ConstraintLayout root. inflate creates the view tree
 * and bind checks it; callers that already own an inflated root can call bind alone. The instance
 * keeps no other state, and its final fields tie one root to one set of views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutCommentDeleteReportPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvFirstBtn;

  @NonNull
  public final AppCompatTextView tvSecondBtn;

  @NonNull
  public final AppCompatTextView tvZeroBtn;

  @NonNull
  public static LayoutCommentDeleteReportPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDeleteReportPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_delete_report_pop, parent, false);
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

  private LayoutCommentDeleteReportPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvFirstBtn,
      @NonNull AppCompatTextView tvSecondBtn, @NonNull AppCompatTextView tvZeroBtn) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvFirstBtn = tvFirstBtn;
    this.tvSecondBtn = tvSecondBtn;
    this.tvZeroBtn = tvZeroBtn;
  }

  @NonNull
  public static LayoutCommentDeleteReportPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the exception names the
      // first absent one, here ll_content before any of the buttons.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvFirstBtn;
      AppCompatTextView tvFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBtn == null) {
        break missingId;
      }

      id = R.id.tvSecondBtn;
      AppCompatTextView tvSecondBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBtn == null) {
        break missingId;
      }

      id = R.id.tvZeroBtn;
      AppCompatTextView tvZeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutCommentDeleteReportPopBinding((ConstraintLayout) rootView, llContent,
          tvFirstBtn, tvSecondBtn, tvZeroBtn);
    }
    // getResourceName maps the int id back to a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
