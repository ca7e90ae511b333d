/*
 * Wraps one inflated address-management list row so callers reach its eight child views through
 * typed, non-null fields instead of repeated ID lookups. Either inflate method builds the row from
 * its layout resource and hands the root to bind, which resolves every child once and constructs
 * the immutable holder. bind can also be called directly on a view inflated elsewhere. A binding
 * exists only if every required child was found, so its fields need no null checks.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainListItemAddressManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressManageAddress;

  @NonNull
  public final AppCompatImageView addressManageChange;

  @NonNull
  public final AppCompatCheckBox addressManageCheckbox;

  @NonNull
  public final AppCompatImageView addressManageDelete;

  @NonNull
  public final AppCompatTextView addressManageName;

  @NonNull
  public final AppCompatTextView addressManagePhone;

  @NonNull
  public final View dotLine;

  @NonNull
  public final LinearLayout llSetDefault;

  private MainListItemAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressManageAddress,
      @NonNull AppCompatImageView addressManageChange,
      @NonNull AppCompatCheckBox addressManageCheckbox,
      @NonNull AppCompatImageView addressManageDelete,
      @NonNull AppCompatTextView addressManageName,
      @NonNull AppCompatTextView addressManagePhone, @NonNull View dotLine,
      @NonNull LinearLayout llSetDefault) {
    this.rootView = rootView;
    this.addressManageAddress = addressManageAddress;
    this.addressManageChange = addressManageChange;
    this.addressManageCheckbox = addressManageCheckbox;
    this.addressManageDelete = addressManageDelete;
    this.addressManageName = addressManageName;
    this.addressManagePhone = addressManagePhone;
    this.dotLine = dotLine;
    this.llSetDefault = llSetDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemAddressManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_manage_address;
      AppCompatTextView addressManageAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressManageAddress == null) {
        break missingId;
      }

      id = R.id.address_manage_change;
      AppCompatImageView addressManageChange = ViewBindings.findChildViewById(rootView, id);
      if (addressManageChange == null) {
        break missingId;
      }

      id = R.id.address_manage_checkbox;
      AppCompatCheckBox addressManageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addressManageCheckbox == null) {
        break missingId;
      }

      id = R.id.address_manage_delete;
      AppCompatImageView addressManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (addressManageDelete == null) {
        break missingId;
      }

      id = R.id.address_manage_name;
      AppCompatTextView addressManageName = ViewBindings.findChildViewById(rootView, id);
      if (addressManageName == null) {
        break missingId;
      }

      id = R.id.address_manage_phone;
      AppCompatTextView addressManagePhone = ViewBindings.findChildViewById(rootView, id);
      if (addressManagePhone == null) {
        break missingId;
      }

      id = R.id.dot_line;
      View dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetDefault == null) {
        break missingId;
      }

      return new MainListItemAddressManageBinding((ConstraintLayout) rootView, addressManageAddress,
          addressManageChange, addressManageCheckbox, addressManageDelete, addressManageName,
          addressManagePhone, dotLine, llSetDefault);
    }
    // This point is reached only by a break. The integer ID is turned into its resource name so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainListItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to produce layout
    // parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_list_item_address_manage, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
