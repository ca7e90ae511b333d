/*
 * Binds the item_place_filter layout to typed fields for an image view and a text view inside a
 * ConstraintLayout root. Callers get an instance from either inflate overload, which creates the
 * view tree and passes it to bind. They can also call bind directly on an already inflated view;
 * bind throws when a child id is missing.
 */
package com.rallenia.obteto.databinding;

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

import com.rallenia.obteto.R;

public final class ItemPlaceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlaceFilter;

  @NonNull
  public final AppCompatTextView tvPlaceFilter;

  private ItemPlaceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlaceFilter, @NonNull AppCompatTextView tvPlaceFilter) {
    this.rootView = rootView;
    this.ivPlaceFilter = ivPlaceFilter;
    this.tvPlaceFilter = tvPlaceFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view only through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_place_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so with both views missing the error names ivPlaceFilter.
      id = R.id.ivPlaceFilter;
      AppCompatImageView ivPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFilter == null) {
        break missingId;
      }

      id = R.id.tvPlaceFilter;
      AppCompatTextView tvPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceFilter == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new ItemPlaceFilterBinding((ConstraintLayout) rootView, ivPlaceFilter, tvPlaceFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
