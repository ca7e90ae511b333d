/*
 * Binds view_firend_time, a LinearLayout root with two required TextViews, timeDate and timeDay.
 * inflate builds the tree, and bind finds both by ID or throws, naming the first one missing.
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

public final class ViewFirendTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView timeDay;

  public ViewFirendTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView timeDate,
      @NonNull TextView timeDay) {
    this.rootView = rootView;
    this.timeDate = timeDate;
    this.timeDay = timeDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirendTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirendTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_firend_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirendTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // time_date is checked before time_day, so if both are absent the exception names time_date.
    missingId: {
      id = R.id.time_date;
      TextView timeDate = rootView.findViewById(id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextView timeDay = rootView.findViewById(id);
      if (timeDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewFirendTimeBinding((LinearLayout) rootView, timeDate, timeDay);
    }
    // id is kept outside the labelled block so it still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
