/*
 * Binds the multi-report screen: a ConstraintLayout root with a back button, a title text, a
 * RecyclerView of report types and a submit text view. Both inflate overloads finish in bind,
 * which checks the four children in order and either returns them all or throws naming the first
 * missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityMultiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView reportTypeList;

  @NonNull
  public final TextView submit;

  private ActivityMultiReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView pageTitle,
      @NonNull RecyclerView reportTypeList, @NonNull TextView submit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pageTitle = pageTitle;
    this.reportTypeList = reportTypeList;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached here; addView below runs only
    // for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiReportBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.report_type_list;
      // The RecyclerView is only referenced here; no adapter or layout manager is set.
      RecyclerView reportTypeList = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires a ConstraintLayout top
      // element.
      return new ActivityMultiReportBinding((ConstraintLayout) rootView, btnBack, pageTitle,
          reportTypeList, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing submit view produces a message ending with that ID's entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
