/*
 * Binds R.layout.record_view_new, a RelativeLayout screen with a back icon, a select button, a
 * NetworkErrorView, a bottom view and a nested slideView layout. inflate builds the tree and hands
 * it to bind, which looks up all five children by id before it constructs the object. getRoot
 * returns the outer RelativeLayout. The first missing id stops the lookups and is reported in a
 * NullPointerException, so a binding is either complete or not made at all.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.NetworkErrorView;

public final class RecordViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever widget carries bottom_view in the layout is accepted
   * without a type mismatch.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final NetworkErrorView errorLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout slideView;

  @NonNull
  public static RecordViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params, and attaching
    // then happens once, below, if requested.
    View root = inflater.inflate(R.layout.record_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // If the element with error_layout is not a NetworkErrorView, the typed assignment throws
      // ClassCastException before the null check is reached.
      NetworkErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.slide_view;
      // slideView is a RelativeLayout nested inside the root, separate from rootView, and is found
      // among the root's descendants like the other children.
      RelativeLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      return new RecordViewNewBinding((RelativeLayout) rootView, bottomView, btnSelect, errorLayout,
          ivBack, slideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RecordViewNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnSelect, @NonNull NetworkErrorView errorLayout,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout slideView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSelect = btnSelect;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
