/*
 * Binds R.layout.search_location_item, a RelativeLayout row that exposes name and distance text
 * views. Either inflate overload builds the row and delegates to bind, which finds both children
 * by id. If one is absent, bind throws a NullPointerException naming the first missing one; only
 * when both are found does it construct the binding, and getRoot returns the row root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class SearchLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_location_item, parent, false);
    if (attachToParent) {
      // Nothing here checks the @Nullable parent, so attachToParent true with a null parent throws
      // a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked before name, so a row that lacks both reports distance in the exception.
      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new SearchLocationItemBinding((RelativeLayout) rootView, distance, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SearchLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView distance, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.distance = distance;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
