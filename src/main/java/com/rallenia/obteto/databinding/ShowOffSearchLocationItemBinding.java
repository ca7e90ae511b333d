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

/**
 * A {@link ViewBinding} implementation for the {@code show_off_search_location_item.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffSearchLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code label}.
   */
  @NonNull
  public final AppCompatTextView label;

  /**
   * The view with ID {@code name}.
   */
  @NonNull
  public final AppCompatTextView name;

  private ShowOffSearchLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation; passing true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.show_off_search_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffSearchLocationItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // label is checked before name; when both are missing, only label is reported.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new ShowOffSearchLocationItemBinding((RelativeLayout) rootView, label, name);
    }
    // id here is always the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
