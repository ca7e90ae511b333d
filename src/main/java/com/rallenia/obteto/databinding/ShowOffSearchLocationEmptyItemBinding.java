/*
 * Wraps an inflated show_off_search_location_empty_item layout, exposing its FrameLayout root and
 * one required text view. The inflate overloads inflate the layout and call bind. bind either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * missing ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * A {@link ViewBinding} implementation for the {@code show_off_search_location_empty_item.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffSearchLocationEmptyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with ID {@code custom_name_edit}.
   */
  @NonNull
  public final AppCompatTextView customNameEdit;

  private ShowOffSearchLocationEmptyItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView customNameEdit) {
    this.rootView = rootView;
    this.customNameEdit = customNameEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffSearchLocationEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffSearchLocationEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the root unattached until addView
    // below.
    View root = inflater.inflate(R.layout.show_off_search_location_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffSearchLocationEmptyItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.custom_name_edit;
      AppCompatTextView customNameEdit = ViewBindings.findChildViewById(rootView, id);
      // There is only one lookup, so a break here always reports custom_name_edit.
      if (customNameEdit == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout.
      return new ShowOffSearchLocationEmptyItemBinding((FrameLayout) rootView, customNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
