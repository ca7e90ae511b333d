/*
 * Binds the layout_profile_status_date tree: a LinearLayout root and three AppCompatTextViews with
 * ids tv_status_day, tv_status_month and tv_status_year. inflate builds the tree and calls bind,
 * which casts the root, resolves the three text views in that order and constructs the binding.
 * rootLayout and rootView end up as the same LinearLayout, so either field reaches the container.
 * A missing text view makes bind throw, so no partly filled binding escapes.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutProfileStatusDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because bind passes its single cast root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvStatusDay;

  @NonNull
  public final AppCompatTextView tvStatusMonth;

  @NonNull
  public final AppCompatTextView tvStatusYear;

  public LayoutProfileStatusDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvStatusDay,
      @NonNull AppCompatTextView tvStatusMonth, @NonNull AppCompatTextView tvStatusYear) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvStatusDay = tvStatusDay;
    this.tvStatusMonth = tvStatusMonth;
    this.tvStatusYear = tvStatusYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileStatusDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileStatusDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout's own
    // root for bind.
    View root = inflater.inflate(R.layout.layout_profile_status_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileStatusDateBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id check is made.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    // The first null among day, month and year ends the block with id naming that view. For
    // example, a tree with day and month but no year reports tv_status_year.
    missingId: {
      id = R.id.tv_status_day;
      AppCompatTextView tvStatusDay = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusDay == null) {
        break missingId;
      }

      id = R.id.tv_status_month;
      AppCompatTextView tvStatusMonth = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusMonth == null) {
        break missingId;
      }

      id = R.id.tv_status_year;
      AppCompatTextView tvStatusYear = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusYear == null) {
        break missingId;
      }

      // The second LinearLayout cast repeats the one above on the same object, so it cannot fail
      // here.
      return new LayoutProfileStatusDateBinding((LinearLayout) rootView, rootLayout, tvStatusDay,
          tvStatusMonth, tvStatusYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
