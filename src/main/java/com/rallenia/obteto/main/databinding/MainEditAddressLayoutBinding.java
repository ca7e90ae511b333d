/*
 * Wraps R.layout.main_edit_address_layout in an object that exposes its root under a second name
 * plus two text children. inflate builds the tree, and bind checks for both children by id. If
 * either is absent, bind throws a NullPointerException naming the first one it cannot find.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainEditAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills this field from the root itself rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvEditAddressTips;

  private MainEditAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvEditAddressTips) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.tvAddress = tvAddress;
    this.tvEditAddressTips = tvEditAddressTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, which bind casts. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_edit_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEditAddressLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only descendants and would
      // not find the root's own id. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException first.
      ConstraintLayout editLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_address_tips;
      AppCompatTextView tvEditAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressTips == null) {
        break missingId;
      }

      return new MainEditAddressLayoutBinding((ConstraintLayout) rootView, editLayout, tvAddress,
          tvEditAddressTips);
    }
    // Reached only if tv_address or tv_edit_address_tips is absent. For example, with tv_address
    // absent, id is R.id.tv_address and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
