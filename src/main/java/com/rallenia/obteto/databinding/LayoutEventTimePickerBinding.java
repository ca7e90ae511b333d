/*
 * Wraps a RelativeLayout root containing two WheelView children, day and hour, which bind finds by
 * id. The one-argument inflate delegates with no parent and no attaching; the three-argument form
 * inflates, optionally attaches, then binds. A missing child stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.WheelView;

public final class LayoutEventTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  private LayoutEventTimePickerBinding(@NonNull RelativeLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_time_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventTimePickerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, so bind
      // accepts only a tree rooted in that class.
      return new LayoutEventTimePickerBinding((RelativeLayout) rootView, day, hour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
