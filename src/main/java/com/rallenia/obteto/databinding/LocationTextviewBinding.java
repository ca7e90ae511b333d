/*
 * Binds a small layout whose FrameLayout root holds one TextView found by the location id. bind
 * returns the binding once that view is found and otherwise throws a NullPointerException naming
 * the id. Both inflate overloads route through bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LocationTextviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView location;

  public LocationTextviewBinding(@NonNull FrameLayout rootView, @NonNull TextView location) {
    this.rootView = rootView;
    this.location = location;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the FrameLayout root is returned; addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.location_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.location;
      // findViewById searches the root and all its descendants, so this TextView may sit at any
      // depth under the root.
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new LocationTextviewBinding((FrameLayout) rootView, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
