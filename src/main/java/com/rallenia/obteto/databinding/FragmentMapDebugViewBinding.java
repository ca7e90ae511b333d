/*
 * Binds the fragment_map_debug_view layout, whose FrameLayout root holds two TextViews,
 * tvHookLocation and tvMapInfo. Both inflate overloads funnel into bind. bind looks up the two
 * children in that order and throws a NullPointerException naming the first absent one, so a
 * constructed binding always has both fields set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentMapDebugViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHookLocation;

  @NonNull
  public final TextView tvMapInfo;

  private FragmentMapDebugViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHookLocation, @NonNull TextView tvMapInfo) {
    this.rootView = rootView;
    this.tvHookLocation = tvHookLocation;
    this.tvMapInfo = tvMapInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. If attaching is requested, addView does it
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_map_debug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDebugViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tvHookLocation is missing, tvMapInfo is never looked up, and the message names the id of
    // tvHookLocation.
    missingId: {
      id = R.id.tvHookLocation;
      TextView tvHookLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHookLocation == null) {
        break missingId;
      }

      id = R.id.tvMapInfo;
      TextView tvMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new FragmentMapDebugViewBinding((FrameLayout) rootView, tvHookLocation, tvMapInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
