/*
 * Gives typed access to the main_add_new_address_dialog layout: close and submit controls, three
 * ClearEditText inputs, a location TextView and a LinearLayout, four label texts, four row
 * ConstraintLayouts, the top layout and a title. inflate hands the root to bind, which finds all
 * seventeen children in id order and builds the binding only when every one is present. Otherwise
 * it throws NullPointerException with the name of the first missing id. The fields are public
 * final and set once, so code holding the binding sees the same view instances for its whole life.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;
import com.ralvifen.main.widget.ClearEditText;

import androidx.viewbinding.ViewBinding;

public final class MainAddNewAddressDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView closeButton;

  public final AppCompatTextView submitButton;

  public final ConstraintLayout topLayout;

  /**
   * Bound from et_user_location but typed as TextView rather than ClearEditText, so only TextView
   * methods are available on it.
   */
  public final TextView userLocationText;

  /**
   * ClearEditText comes from com.ralvifen.main.widget; bind requires the views at et_user_mark,
   * et_user_mobile and et_user_name to be that class.
   */
  public final ClearEditText userMarkEdit;

  public final ClearEditText userMobileEdit;

  public final ClearEditText userNameEdit;

  public final LinearLayout userLocationLayout;

  public final AppCompatTextView contactLabel;

  public final AppCompatTextView locationLabel;

  public final AppCompatTextView markLabel;

  public final AppCompatTextView mobileLabel;

  /**
   * row0 to row3 map to row_0 through row_3 in the layout, and each is a ConstraintLayout.
   */
  public final ConstraintLayout row0;

  public final ConstraintLayout row1;

  public final ConstraintLayout row2;

  public final ConstraintLayout row3;

  public final AppCompatTextView titleText;

  public MainAddNewAddressDialogBinding(ConstraintLayout rootView,
      AppCompatImageView closeButton, AppCompatTextView submitButton,
      ConstraintLayout topLayout, TextView userLocationText,
      ClearEditText userMarkEdit, ClearEditText userMobileEdit,
      ClearEditText userNameEdit, LinearLayout userLocationLayout,
      AppCompatTextView contactLabel, AppCompatTextView locationLabel,
      AppCompatTextView markLabel, AppCompatTextView mobileLabel,
      ConstraintLayout row0, ConstraintLayout row1,
      ConstraintLayout row2, ConstraintLayout row3,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.topLayout = topLayout;
    this.userLocationText = userLocationText;
    this.userMarkEdit = userMarkEdit;
    this.userMobileEdit = userMobileEdit;
    this.userNameEdit = userNameEdit;
    this.userLocationLayout = userLocationLayout;
    this.contactLabel = contactLabel;
    this.locationLabel = locationLabel;
    this.markLabel = markLabel;
    this.mobileLabel = mobileLabel;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainAddNewAddressDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static MainAddNewAddressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied through addView, so the parent only
    // contributes layout params during inflation. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.main_add_new_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainAddNewAddressDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // btn_close is searched from the root downward, so the first match in the tree is the one
      // bound.
      id = R.id.btn_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The top layout is found by id like any other child and must itself be a ConstraintLayout.
      id = R.id.constraint_top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The lookup is typed as TextView, so any TextView subclass at et_user_location satisfies
      // it, including an EditText.
      id = R.id.et_user_location;
      TextView userLocationText = rootView.findViewById(id);
      if (userLocationText == null) {
        break missingId;
      }

      id = R.id.et_user_mark;
      ClearEditText userMarkEdit = rootView.findViewById(id);
      if (userMarkEdit == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      ClearEditText userMobileEdit = rootView.findViewById(id);
      if (userMobileEdit == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      ClearEditText userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.fl_user_location;
      LinearLayout userLocationLayout = rootView.findViewById(id);
      if (userLocationLayout == null) {
        break missingId;
      }

      id = R.id.left_contact;
      AppCompatTextView contactLabel = rootView.findViewById(id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.left_location;
      AppCompatTextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.left_mark;
      AppCompatTextView markLabel = rootView.findViewById(id);
      if (markLabel == null) {
        break missingId;
      }

      id = R.id.left_mobile;
      AppCompatTextView mobileLabel = rootView.findViewById(id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.row_0;
      ConstraintLayout row0 = rootView.findViewById(id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row_1;
      ConstraintLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      ConstraintLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      ConstraintLayout row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all seventeen lookups
      // returned non-null.
      id = R.id.title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException even after all lookups passed.
      return new MainAddNewAddressDialogBinding((ConstraintLayout) rootView, closeButton,
          submitButton, topLayout, userLocationText, userMarkEdit, userMobileEdit, userNameEdit,
          userLocationLayout, contactLabel, locationLabel, markLabel, mobileLabel, row0, row1, row2,
          row3, titleText);
    }
    // id holds the first failing lookup. For example, with row_1 and title both absent, row_1 is
    // named because the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
