/*
 * Binds the single-paper review layout, a ConstraintLayout root holding two AppCompatImageViews,
 * ivCloseOnePaper and reportPaper. Each inflate overload creates the tree from the layout
 * resource, adds it to parent only on request, and calls bind. bind looks up both image views
 * under the root and constructs the holder, throwing if either is missing.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class FragmentSinglePaperReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseOnePaper;

  @NonNull
  public final AppCompatImageView reportPaper;

  @NonNull
  public static FragmentSinglePaperReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePaperReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root that parent's layout params. When
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_single_paper_review, parent, false);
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

  private FragmentSinglePaperReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseOnePaper, @NonNull AppCompatImageView reportPaper) {
    this.rootView = rootView;
    this.ivCloseOnePaper = ivCloseOnePaper;
    this.reportPaper = reportPaper;
  }

  @NonNull
  public static FragmentSinglePaperReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any missing child breaks out of this block to the shared throw, and id records which lookup
    // failed.
    missingId: {
      // iv_close_one_paper is looked up before report_paper, so when both are missing the error
      // names iv_close_one_paper.
      id = R.id.iv_close_one_paper;
      AppCompatImageView ivCloseOnePaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOnePaper == null) {
        break missingId;
      }

      id = R.id.report_paper;
      AppCompatImageView reportPaper = ViewBindings.findChildViewById(rootView, id);
      if (reportPaper == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentSinglePaperReviewBinding((ConstraintLayout) rootView, ivCloseOnePaper,
          reportPaper);
    }
    // The full resource name of the failed id makes the exception point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
