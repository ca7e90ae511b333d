/*
 * Binds the activity_unity_state_edit_text layout: a ConstraintLayout root with a plain View, two
 * AppCompatImageViews, a TopPopupNewStateView and a Guideline, each found by id. inflate builds
 * the tree and passes it to bind, which looks up the children in order and returns a binding or
 * throws a NullPointerException naming the first missing id. The root fills both rootView and
 * contentLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.local.unity.state.view.TopPopupNewStateView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnityStateEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View click;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView editBack;

  @NonNull
  public final AppCompatImageView editSure;

  @NonNull
  public final TopPopupNewStateView etEditorDialog;

  @NonNull
  public final Guideline guideTopBar;

  public ActivityUnityStateEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull View click,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView editBack,
      @NonNull AppCompatImageView editSure, @NonNull TopPopupNewStateView etEditorDialog,
      @NonNull Guideline guideTopBar) {
    this.rootView = rootView;
    this.click = click;
    this.contentLayout = contentLayout;
    this.editBack = editBack;
    this.editSure = editSure;
    this.etEditorDialog = etEditorDialog;
    this.guideTopBar = guideTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityStateEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityStateEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment by the inflater is always off; when attachToParent is true, the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_unity_state_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityStateEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      // The root cast sits after the click lookup, so a missing click is reported even when the
      // root is not a ConstraintLayout; otherwise a wrong root type throws ClassCastException
      // here, before the remaining lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.edit_back;
      AppCompatImageView editBack = rootView.findViewById(id);
      if (editBack == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      AppCompatImageView editSure = rootView.findViewById(id);
      if (editSure == null) {
        break missingId;
      }

      id = R.id.et_editor_dialog;
      TopPopupNewStateView etEditorDialog = rootView.findViewById(id);
      if (etEditorDialog == null) {
        break missingId;
      }

      id = R.id.guide_top_bar;
      Guideline guideTopBar = rootView.findViewById(id);
      if (guideTopBar == null) {
        break missingId;
      }

      // contentLayout is passed twice, as rootView and as contentLayout, so both fields hold the
      // root.
      return new ActivityUnityStateEditTextBinding(contentLayout, click, contentLayout,
          editBack, editSure, etEditorDialog, guideTopBar);
    }
    // Only a break reaches here, and id still holds the lookup that returned null; for example, it
    // is edit_sure if edit_back was found but edit_sure was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
