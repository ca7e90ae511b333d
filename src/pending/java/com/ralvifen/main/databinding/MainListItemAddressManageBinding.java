/*
 * Binds the main_list_item_address_manage layout to nine final fields: the ConstraintLayout root
 * plus eight required children. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the eight children in a fixed order and stops at the first one that is
 * absent. Only after every lookup succeeds does it cast the root and build the binding.
 */
package com.ralvifen.main.databinding;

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

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainListItemAddressManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatImageView changeIcon;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  /**
   * This is declared as a plain View, so any view class with the dot_line ID satisfies the lookup.
   */
  @NonNull
  public final View dotLine;

  @NonNull
  public final LinearLayout setDefaultLayout;

  /**
   * Keeps the references exactly as passed; no lookup or null check happens here.
   */
  public MainListItemAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatImageView changeIcon,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
      @NonNull View dotLine, @NonNull LinearLayout setDefaultLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.changeIcon = changeIcon;
    this.checkBox = checkBox;
    this.deleteIcon = deleteIcon;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.dotLine = dotLine;
    this.setDefaultLayout = setDefaultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; the attach happens at addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_list_item_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemAddressManageBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // id is updated before each search, so a break reports the first absent view in this order;
    // with both address_manage_checkbox and ll_set_default absent, the message names
    // address_manage_checkbox.
    missingId: {
      id = R.id.address_manage_address;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_manage_change;
      AppCompatImageView changeIcon = rootView.findViewById(id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.address_manage_checkbox;
      // findViewById is generic, so a view of another class under this ID throws
      // ClassCastException here rather than reaching the missing-ID error.
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.address_manage_delete;
      AppCompatImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.address_manage_name;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_manage_phone;
      AppCompatTextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.dot_line;
      View dotLine = rootView.findViewById(id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout setDefaultLayout = rootView.findViewById(id);
      if (setDefaultLayout == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout is detected only
      // after all eight children have been found.
      return new MainListItemAddressManageBinding((ConstraintLayout) rootView, addressText,
          changeIcon, checkBox, deleteIcon, nameText, phoneText, dotLine, setDefaultLayout);
    }
    // Builds the message from the full resource name of the ID that broke out, for example the
    // name of address_manage_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
