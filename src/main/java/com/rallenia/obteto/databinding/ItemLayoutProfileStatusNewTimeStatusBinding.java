/*
 * Holds typed references to the views of the item_layout_profile_status_new_time_status layout: a
 * root LinearLayout and two AppCompatTextViews. The inflate overloads create the view tree and
 * pass its root to bind, which finds tv_status_month and then tv_status_year, and builds the
 * binding only when both exist.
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
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewTimeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind rather than by looking up a child.
   */
  @NonNull
  public final LinearLayout clStatusContent;

  @NonNull
  public final AppCompatTextView tvStatusMonth;

  @NonNull
  public final AppCompatTextView tvStatusYear;

  private ItemLayoutProfileStatusNewTimeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clStatusContent, @NonNull AppCompatTextView tvStatusMonth,
      @NonNull AppCompatTextView tvStatusYear) {
    this.rootView = rootView;
    this.clStatusContent = clStatusContent;
    this.tvStatusMonth = tvStatusMonth;
    this.tvStatusYear = tvStatusYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewTimeStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewTimeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only uses the parent for layout params; addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_time_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewTimeStatusBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id naming that view; if both text views are absent,
    // only tv_status_month is reported because it is checked first.
    missingId: {
      LinearLayout clStatusContent = (LinearLayout) rootView;

      id = R.id.tv_status_month;
      AppCompatTextView tvStatusMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMonth == null) {
        break missingId;
      }

      id = R.id.tv_status_year;
      AppCompatTextView tvStatusYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYear == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewTimeStatusBinding((LinearLayout) rootView,
          clStatusContent, tvStatusMonth, tvStatusYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
