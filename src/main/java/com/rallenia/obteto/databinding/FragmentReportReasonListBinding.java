/*
 * Gives typed access to the back button, ckBlockUser text, title, report_type_list RecyclerView
 * and tv_next text of the fragment_report_reason_list layout. inflate builds the tree and hands
 * its root to bind, which resolves the five ids in order. bind constructs the binding only when
 * all five are present. A missing view makes bind throw a NullPointerException with that view's
 * resource name, and ids after it are left unsearched.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentReportReasonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView ckBlockUser;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView reportTypeList;

  @NonNull
  public final TextView tvNext;

  private FragmentReportReasonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView ckBlockUser,
      @NonNull TextView pageTitle, @NonNull RecyclerView reportTypeList,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ckBlockUser = ckBlockUser;
    this.pageTitle = pageTitle;
    this.reportTypeList = reportTypeList;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportReasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the view is attached by hand below so root stays
    // the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_reason_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportReasonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if btn_back is missing, id is btn_back when the block is left, none of the other
      // four ids is searched, and the message names btn_back.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ckBlockUser;
      AppCompatTextView ckBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (ckBlockUser == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.report_type_list;
      RecyclerView reportTypeList = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all five lookups passed.
      return new FragmentReportReasonListBinding((ConstraintLayout) rootView, btnBack, ckBlockUser,
          pageTitle, reportTypeList, tvNext);
    }
    // getResourceName converts the numeric id to its readable resource name; an id unknown to
    // these Resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
