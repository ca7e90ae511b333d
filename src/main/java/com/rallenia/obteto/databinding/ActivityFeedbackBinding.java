/*
 * Binds the activity_feedback layout, whose root is a RelativeLayout, to seventeen required child
 * views of platform, AndroidX and app-specific types. The inflate overloads create the layout
 * unattached and pass it to bind. bind resolves every id in a fixed order, casting each result,
 * and calls the private constructor only when all seventeen are found. A missing id ends the
 * lookup at once and produces a NullPointerException naming that id's resource, so no partly
 * filled binding is ever returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.CustomSubmitView;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * RelativeLayout root; getRoot returns it narrowed to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final CustomSubmitView customSubmitView;

  /**
   * LimitLengthEditView and CustomSubmitView are the app's own widgets; bind casts to them, so the
   * layout must declare those classes or subclasses under these ids.
   */
  @NonNull
  public final LimitLengthEditView idEditorPhone;

  @NonNull
  public final TextView pageName;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView reportTypeList;

  @NonNull
  public final RelativeLayout selectReasonRoot;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ScrollView submitRoot;

  @NonNull
  public final RelativeLayout submittedSuccessView;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotResolved;

  @NonNull
  public final TextView tvSolutionContent;

  @NonNull
  public final TextView tvSuccessFirstLine;

  @NonNull
  public final TextView tvSuccessSecondLine;

  @NonNull
  public final AppCompatImageView viewSmile;

  /**
   * Takes the views in the same order that bind finds them and stores each one unchanged.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnFinish,
      @NonNull CustomSubmitView customSubmitView, @NonNull LimitLengthEditView idEditorPhone,
      @NonNull TextView pageName, @NonNull RecyclerView reportTypeList,
      @NonNull RelativeLayout selectReasonRoot, @NonNull TextView submit,
      @NonNull ScrollView submitRoot, @NonNull RelativeLayout submittedSuccessView,
      @NonNull RelativeLayout topBarView, @NonNull TextView tvNext,
      @NonNull TextView tvNotResolved, @NonNull TextView tvSolutionContent,
      @NonNull TextView tvSuccessFirstLine, @NonNull TextView tvSuccessSecondLine,
      @NonNull AppCompatImageView viewSmile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.customSubmitView = customSubmitView;
    this.idEditorPhone = idEditorPhone;
    this.pageName = pageName;
    this.reportTypeList = reportTypeList;
    this.selectReasonRoot = selectReasonRoot;
    this.submit = submit;
    this.submitRoot = submitRoot;
    this.submittedSuccessView = submittedSuccessView;
    this.topBarView = topBarView;
    this.tvNext = tvNext;
    this.tvNotResolved = tvNotResolved;
    this.tvSolutionContent = tvSolutionContent;
    this.tvSuccessFirstLine = tvSuccessFirstLine;
    this.tvSuccessSecondLine = tvSuccessSecondLine;
    this.viewSmile = viewSmile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; attaching, when requested, is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      // This is the first lookup, so if btn_back is absent the error names it even when later ids
      // are missing too.
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.custom_submit_view;
      CustomSubmitView customSubmitView = (CustomSubmitView) ViewBindings.findChildViewById(rootView, id);
      if (customSubmitView == null) {
        break missingId;
      }

      id = R.id.id_editor_phone;
      // Found by its own id like the platform views; a class mismatch here surfaces as
      // ClassCastException rather than the missing-view error.
      LimitLengthEditView idEditorPhone = (LimitLengthEditView) ViewBindings.findChildViewById(rootView, id);
      if (idEditorPhone == null) {
        break missingId;
      }

      id = R.id.pageName;
      TextView pageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.report_type_list;
      RecyclerView reportTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      id = R.id.select_reason_root;
      RelativeLayout selectReasonRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectReasonRoot == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_root;
      ScrollView submitRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (submitRoot == null) {
        break missingId;
      }

      id = R.id.submitted_success_view;
      RelativeLayout submittedSuccessView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (submittedSuccessView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_not_resolved;
      TextView tvNotResolved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotResolved == null) {
        break missingId;
      }

      id = R.id.tv_solution_content;
      TextView tvSolutionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionContent == null) {
        break missingId;
      }

      id = R.id.tv_success_first_line;
      TextView tvSuccessFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_success_second_line;
      TextView tvSuccessSecondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSecondLine == null) {
        break missingId;
      }

      id = R.id.view_smile;
      AppCompatImageView viewSmile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSmile == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnBack, btnFinish,
          customSubmitView, idEditorPhone, pageName, reportTypeList, selectReasonRoot, submit,
          submitRoot, submittedSuccessView, topBarView, tvNext, tvNotResolved, tvSolutionContent,
          tvSuccessFirstLine, tvSuccessSecondLine, viewSmile);
    }
    // id holds the last value assigned before the break, e.g. R.id.submit when every earlier view
    // was found and submit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
