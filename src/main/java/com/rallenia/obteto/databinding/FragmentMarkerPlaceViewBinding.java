/*
 * Binds the fragment_marker_place_view layout: a FrameLayout root containing flPlaceContainer and
 * llEmptyPlace. Callers go through either inflate overload or bind. bind resolves both children by
 * id, in that order, and throws a NullPointerException naming the first one missing, so both
 * public fields are non-null on any instance.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentMarkerPlaceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlaceContainer;

  @NonNull
  public final LinearLayout llEmptyPlace;

  private FragmentMarkerPlaceViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlaceContainer, @NonNull LinearLayout llEmptyPlace) {
    this.rootView = rootView;
    this.flPlaceContainer = flPlaceContainer;
    this.llEmptyPlace = llEmptyPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkerPlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkerPlaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_marker_place_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkerPlaceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On break, id holds the id of the lookup that returned null, for example R.id.llEmptyPlace
    // when only that view is absent.
    missingId: {
      id = R.id.flPlaceContainer;
      FrameLayout flPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceContainer == null) {
        break missingId;
      }

      id = R.id.llEmptyPlace;
      LinearLayout llEmptyPlace = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPlace == null) {
        break missingId;
      }

      return new FragmentMarkerPlaceViewBinding((FrameLayout) rootView, flPlaceContainer,
          llEmptyPlace);
    }
    // getResourceName gives the readable package:type/entry name for id, and that name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
