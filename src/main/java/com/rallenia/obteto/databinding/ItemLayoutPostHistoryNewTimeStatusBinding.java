/*
 * Binds the item_layout_post_history_new_time_status layout, a LinearLayout with two text views
 * for a month and a year. bind casts the root, then looks up tv_status_month before tv_status_year
 * and throws a NullPointerException naming the first id it cannot find. inflate builds the tree,
 * adds it to a parent only on request, and hands it to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemLayoutPostHistoryNewTimeStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same LinearLayout as root; bind takes it straight from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvStatusMonth;

  @NonNull
  public final AppCompatTextView tvStatusYear;

  public ItemLayoutPostHistoryNewTimeStatusBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull AppCompatTextView tvStatusMonth,
      @NonNull AppCompatTextView tvStatusYear) {
    this.root = root;
    this.container = container;
    this.tvStatusMonth = tvStatusMonth;
    this.tvStatusYear = tvStatusYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutPostHistoryNewTimeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPostHistoryNewTimeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_layout_post_history_new_time_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPostHistoryNewTimeStatusBinding bind(@NonNull View rootView) {
    // The cast precedes the lookups, so a non-LinearLayout root throws ClassCastException before
    // any view is checked.
    LinearLayout container = (LinearLayout) rootView;

    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_status_month;
      AppCompatTextView tvStatusMonth = rootView.findViewById(id);
      if (tvStatusMonth == null) {
        break missingId;
      }

      // Reached only when the month view was found; if both are missing the error names
      // tv_status_month.
      id = R.id.tv_status_year;
      AppCompatTextView tvStatusYear = rootView.findViewById(id);
      if (tvStatusYear == null) {
        break missingId;
      }

      return new ItemLayoutPostHistoryNewTimeStatusBinding((LinearLayout) rootView, container,
          tvStatusMonth, tvStatusYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
