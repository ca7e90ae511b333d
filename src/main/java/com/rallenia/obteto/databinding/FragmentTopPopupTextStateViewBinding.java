/*
 * Binds the fragment_top_popup_text_state_view layout, holding a TopPopupEmptyStateView and an
 * AppCompatImageView under a ConstraintLayout root. inflate inflates the layout, attaches it only
 * on request, and hands the root to bind. bind resolves both children by id and builds the
 * instance only when both exist; otherwise it throws, naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.unity.state.view.TopPopupEmptyStateView;

public final class FragmentTopPopupTextStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopPopupEmptyStateView etEmptyDialog;

  @NonNull
  public final AppCompatImageView ivSwitchPic;

  @NonNull
  public static FragmentTopPopupTextStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPopupTextStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent here only provides layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_popup_text_state_view, parent, false);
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

  private FragmentTopPopupTextStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopPopupEmptyStateView etEmptyDialog, @NonNull AppCompatImageView ivSwitchPic) {
    this.rootView = rootView;
    this.etEmptyDialog = etEmptyDialog;
    this.ivSwitchPic = ivSwitchPic;
  }

  @NonNull
  public static FragmentTopPopupTextStateViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The order is et_empty_dialog, then iv_switch_pic. If the first is missing, the second is
    // never looked up and id stays R.id.et_empty_dialog for the message.
    missingId: {
      id = R.id.et_empty_dialog;
      // The variable's type fixes the expected class, so a view with this id of a different type
      // fails with a ClassCastException rather than the missing-view error.
      TopPopupEmptyStateView etEmptyDialog = ViewBindings.findChildViewById(rootView, id);
      if (etEmptyDialog == null) {
        break missingId;
      }

      id = R.id.iv_switch_pic;
      AppCompatImageView ivSwitchPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPic == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentTopPopupTextStateViewBinding((ConstraintLayout) rootView, etEmptyDialog,
          ivSwitchPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
