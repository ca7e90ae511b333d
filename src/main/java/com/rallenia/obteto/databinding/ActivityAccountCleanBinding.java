/*
 * Wraps the inflated account-clean layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the layout and hands its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind resolves each required child
 * by id and passes them to the private constructor, so a binding that exists holds every view it
 * declares; a missing child ends with a NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityAccountCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton btnNextStep;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout destoryReasonLayout;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final TextView tvAccountCleanReason;

  private ActivityAccountCleanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull MaterialButton btnNextStep, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout destoryReasonLayout, @NonNull EditText etOtherReason,
      @NonNull TextView tvAccountCleanReason) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnNextStep = btnNextStep;
    this.contentContainer = contentContainer;
    this.destoryReasonLayout = destoryReasonLayout;
    this.etOtherReason = etOtherReason;
    this.tvAccountCleanReason = tvAccountCleanReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller attaches
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while the attach itself is left to the explicit addView below; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      MaterialButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // Cast with no lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.destoryReasonLayout;
      LinearLayout destoryReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (destoryReasonLayout == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_account_clean_reason;
      TextView tvAccountCleanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCleanReason == null) {
        break missingId;
      }

      return new ActivityAccountCleanBinding((LinearLayout) rootView, bottom, btnNextStep,
          contentContainer, destoryReasonLayout, etOtherReason, tvAccountCleanReason);
    }
    // getResourceName turns the id left by the step that broke out into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
