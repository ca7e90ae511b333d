/*
 * Gives typed access to the six views of the fragment_report_description_image layout, among them
 * a CustomSubmitView. inflate builds the tree and passes its root to bind. bind resolves each id
 * in declaration order and calls the private constructor only when all six are found. The first
 * missing id ends bind with a NullPointerException naming that resource, and later ids are not
 * searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.CustomSubmitView;

public final class FragmentReportDescriptionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView ckBlockUser;

  @NonNull
  public final TextView customHintText;

  @NonNull
  public final CustomSubmitView customSubmitView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView submit;

  /**
   * Private; bind is the only caller, so every field is a view already checked non-null.
   */
  private FragmentReportDescriptionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView ckBlockUser,
      @NonNull TextView customHintText, @NonNull CustomSubmitView customSubmitView,
      @NonNull TextView pageTitle, @NonNull TextView submit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ckBlockUser = ckBlockUser;
    this.customHintText = customHintText;
    this.customSubmitView = customSubmitView;
    this.pageTitle = pageTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDescriptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container layout parameters;
    // attachToParent is false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_description_image, parent, false);
    // Adding the view here rather than through the inflater keeps root equal to the layout's own
    // root for bind; parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDescriptionImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.customHintText;
      TextView customHintText = ViewBindings.findChildViewById(rootView, id);
      if (customHintText == null) {
        break missingId;
      }

      id = R.id.custom_submit_view;
      // findChildViewById returns its result as the declared type, so a view with this id of
      // another class fails with ClassCastException at this assignment instead of reaching the
      // null check.
      CustomSubmitView customSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (customSubmitView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Example: with btn_back through page_title all found and submit absent, id is submit at the
      // break and the message names submit.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FragmentReportDescriptionImageBinding((ConstraintLayout) rootView, btnBack,
          ckBlockUser, customHintText, customSubmitView, pageTitle, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
