/*
 * Wraps one inflated item_charge_list layout: a ConstraintLayout root plus three child views
 * exposed as fields, so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which either resolves every child or throws, so a constructed binding never holds a null field.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class ItemChargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivBBeansCount;

  /**
   * Resolved from R.id.iv_bBeansIcon, whose spelling differs from the field name; search for the
   * id form when editing the layout.
   */
  @NonNull
  public final AppCompatImageView ivBBeansIcon;

  @NonNull
  public final AppCompatTextView tvBBeansPrice;

  @NonNull
  public static ItemChargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_charge_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivBBeansCount, @NonNull AppCompatImageView ivBBeansIcon,
      @NonNull AppCompatTextView tvBBeansPrice) {
    this.rootView = rootView;
    this.ivBBeansCount = ivBBeansCount;
    this.ivBBeansIcon = ivBBeansIcon;
    this.tvBBeansPrice = tvBBeansPrice;
  }

  @NonNull
  public static ItemChargeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBBeansCount;
      AppCompatTextView ivBBeansCount = ViewBindings.findChildViewById(rootView, id);
      if (ivBBeansCount == null) {
        break missingId;
      }

      id = R.id.iv_bBeansIcon;
      AppCompatImageView ivBBeansIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBBeansIcon == null) {
        break missingId;
      }

      id = R.id.tvBBeansPrice;
      AppCompatTextView tvBBeansPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBBeansPrice == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemChargeListBinding((ConstraintLayout) rootView, ivBBeansCount, ivBBeansIcon,
          tvBBeansPrice);
    }
    // Reached only through a break, with id still set to the first lookup that came back null. For
    // example, if iv_bBeansIcon is absent, the message names that id and tvBBeansPrice is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
