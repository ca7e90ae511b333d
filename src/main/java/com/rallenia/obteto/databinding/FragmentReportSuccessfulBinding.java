/*
 * Gives typed access to the views of the report-success screen, so callers need no id lookups of
 * their own. Both inflate methods end in bind, which finds all six child views by id and only then
 * builds the object. A missing view stops construction with an exception naming its id, so a
 * binding that is returned never holds a null view. getRoot hands back the LinearLayout at the top
 * of the inflated layout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentReportSuccessfulBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts the view it is
   * given to LinearLayout, so the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final AppCompatImageView ivSubmitSuccess;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tvReportSuccess1;

  @NonNull
  public final TextView tvReportSuccess2;

  private FragmentReportSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnFinish,
      @NonNull AppCompatImageView ivSubmitSuccess, @NonNull TextView pageTitle,
      @NonNull TextView tvReportSuccess1, @NonNull TextView tvReportSuccess2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.ivSubmitSuccess = ivSubmitSuccess;
    this.pageTitle = pageTitle;
    this.tvReportSuccess1 = tvReportSuccess1;
    this.tvReportSuccess2 = tvReportSuccess2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root can take layout parameters from it, always with attach set to
    // false. Attaching, when asked, is done once by the addView call below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_report_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSuccessfulBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, and a failed lookup breaks out of this block, past the
    // return, to the throw below. The checks run in a fixed order, so only the first missing view
    // is reported: with btn_back present and btn_finish absent, the message names btn_finish.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_submit_success;
      AppCompatImageView ivSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_success1;
      TextView tvReportSuccess1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuccess1 == null) {
        break missingId;
      }

      id = R.id.tv_report_success2;
      TextView tvReportSuccess2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuccess2 == null) {
        break missingId;
      }

      return new FragmentReportSuccessfulBinding((LinearLayout) rootView, btnBack, btnFinish,
          ivSubmitSuccess, pageTitle, tvReportSuccess1, tvReportSuccess2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
