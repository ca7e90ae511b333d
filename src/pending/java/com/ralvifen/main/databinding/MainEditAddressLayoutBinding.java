/*
 * Gives typed access to the main_edit_address_layout layout: the root, exposed as both rootView
 * and contentLayout, and two AppCompatTextViews for the address and the tips. bind casts the root
 * first, then finds the two texts, throwing NullPointerException with the name of the first
 * missing id.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainEditAddressLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, since bind passes the root for both.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView addressText;

  public final AppCompatTextView tipsText;

  public MainEditAddressLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppCompatTextView addressText,
      AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.tipsText = tipsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainEditAddressLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainEditAddressLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_edit_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainEditAddressLayoutBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // There is no lookup here because the root itself is the content layout. This cast runs
      // before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_edit_address_tips;
      AppCompatTextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new MainEditAddressLayoutBinding((ConstraintLayout) rootView, contentLayout,
          addressText, tipsText);
    }
    // id can only be one of the two text ids here, because the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
