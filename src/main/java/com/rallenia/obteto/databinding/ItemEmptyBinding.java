/*
 * Binds item_empty, a LinearLayout root with two TextViews, emptyBtn and emptyTitle, kept as final
 * fields; bind builds a binding only after both are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final TextView emptyTitle;

  public ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyButton,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyTitle = emptyTitle;
  }

  /**
   * Returns the root stored at construction, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached but carries layout params from
    // parent, ready for the caller to add.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyBtn is searched first, so a layout missing both IDs reports emptyBtn; emptyTitle is
      // named only when emptyBtn was found.
      id = R.id.emptyBtn;
      TextView emptyButton = rootView.findViewById(id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ItemEmptyBinding((LinearLayout) rootView, emptyButton, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
