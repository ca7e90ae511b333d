/*
 * Binds the views of layout_comment_delete_report_pop_up: an ivArraw image, a LinearLayout content
 * container and three AppCompatTextView buttons under a ConstraintLayout root. bind checks the
 * five ids in turn before building the instance. Use inflate to create the tree, or bind on a root
 * inflated elsewhere; either way construction succeeds only when all five views exist.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutCommentDeleteReportPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArraw;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvFirstBtn;

  @NonNull
  public final AppCompatTextView tvSecondBtn;

  @NonNull
  public final AppCompatTextView tvZeroBtn;

  @NonNull
  public static LayoutCommentDeleteReportPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDeleteReportPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be computed, and attachment waits for the
    // explicit addView below. That call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_comment_delete_report_pop_up, parent, false);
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

  private LayoutCommentDeleteReportPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArraw, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvFirstBtn, @NonNull AppCompatTextView tvSecondBtn,
      @NonNull AppCompatTextView tvZeroBtn) {
    this.rootView = rootView;
    this.ivArraw = ivArraw;
    this.llContent = llContent;
    this.tvFirstBtn = tvFirstBtn;
    this.tvSecondBtn = tvSecondBtn;
    this.tvZeroBtn = tvZeroBtn;
  }

  @NonNull
  public static LayoutCommentDeleteReportPopUpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    // For example, when tvSecondBtn is missing, ivArraw, ll_content and tvFirstBtn were found and
    // id is R.id.tvSecondBtn.
    missingId: {
      id = R.id.ivArraw;
      AppCompatImageView ivArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivArraw == null) {
        break missingId;
      }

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

      // Reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutCommentDeleteReportPopUpBinding((ConstraintLayout) rootView, ivArraw,
          llContent, tvFirstBtn, tvSecondBtn, tvZeroBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
