/*
 * Binds the view_story_time layout, a ConstraintLayout root with two TextViews, timeDate and
 * timeDay. inflate creates the tree and passes its root to bind. bind finds both children by id,
 * throws a NullPointerException naming the first absent one, and casts the root to
 * ConstraintLayout when it builds the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStoryTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView timeDay;

  public ViewStoryTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeDate,
      @NonNull TextView timeDay) {
    this.rootView = rootView;
    this.timeDate = timeDate;
    this.timeDay = timeDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below, which
    // calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_story_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // time_date is checked before time_day, so if both are missing the message names time_date.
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

      // The root cast runs after both lookups, so a wrong root type is reported as
      // ClassCastException rather than as a missing id.
      return new ViewStoryTimeBinding((ConstraintLayout) rootView, timeDate, timeDay);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
