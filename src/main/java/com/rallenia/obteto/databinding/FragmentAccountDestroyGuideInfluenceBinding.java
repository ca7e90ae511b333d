/*
 * Binds the views of the account-destroy influence layout, which has two tappable text views, a
 * top bar and three agreement text views, to final fields. inflate builds the layout from its
 * resource and passes the root to bind; bind can also be called on its own for a view tree that
 * already exists. Each required view is looked up by id, and a binding is built only when all six
 * are found, so callers can use any field without a null check.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentAccountDestroyGuideInfluenceBinding implements ViewBinding {
  /**
   * The layout root, kept private; callers get it through getRoot, for example to return from a
   * fragment's view-creation step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAccountDestroyConfirm;

  @NonNull
  public final AppCompatTextView btnQuestion;

  @NonNull
  public final SubpageTopBar topBar;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAgreementContent;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAgreementSubTitle;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAgreementTitle;

  private FragmentAccountDestroyGuideInfluenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAccountDestroyConfirm, @NonNull AppCompatTextView btnQuestion,
      @NonNull SubpageTopBar topBar, @NonNull AppCompatTextView tvAccountDestroyAgreementContent,
      @NonNull AppCompatTextView tvAccountDestroyAgreementSubTitle,
      @NonNull AppCompatTextView tvAccountDestroyAgreementTitle) {
    this.rootView = rootView;
    this.btnAccountDestroyConfirm = btnAccountDestroyConfirm;
    this.btnQuestion = btnQuestion;
    this.topBar = topBar;
    this.tvAccountDestroyAgreementContent = tvAccountDestroyAgreementContent;
    this.tvAccountDestroyAgreementSubTitle = tvAccountDestroyAgreementSubTitle;
    this.tvAccountDestroyAgreementTitle = tvAccountDestroyAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, leaving the new view tree unattached.
   */
  @NonNull
  public static FragmentAccountDestroyGuideInfluenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDestroyGuideInfluenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: it would then return the parent instead of the
    // layout root, and bind would search the wrong view. The parent only supplies layout params,
    // and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_account_destroy_guide_influence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup assigns id first, so whichever check fails, id names the view that was not found.
   */
  @NonNull
  public static FragmentAccountDestroyGuideInfluenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup returns a view of the declared type; a view with this id but an unrelated class
      // would fail the assignment with ClassCastException.
      id = R.id.btn_account_destroy_confirm;
      AppCompatTextView btnAccountDestroyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDestroyConfirm == null) {
        break missingId;
      }

      id = R.id.btn_question;
      AppCompatTextView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubpageTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_agreement_content;
      AppCompatTextView tvAccountDestroyAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_agreement_sub_title;
      AppCompatTextView tvAccountDestroyAgreementSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAgreementSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_agreement_title;
      AppCompatTextView tvAccountDestroyAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAgreementTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must itself be a ConstraintLayout
      // for this cast to succeed.
      return new FragmentAccountDestroyGuideInfluenceBinding((ConstraintLayout) rootView,
          btnAccountDestroyConfirm, btnQuestion, topBar, tvAccountDestroyAgreementContent,
          tvAccountDestroyAgreementSubTitle, tvAccountDestroyAgreementTitle);
    }
    // The message names the missing view by resource name, for example an entry such as
    // tv_account_destroy_agreement_title, which makes a layout that does not match this class easy
    // to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
