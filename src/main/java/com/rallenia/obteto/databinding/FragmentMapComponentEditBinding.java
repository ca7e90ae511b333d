/*
 * Binds the fragment_map_component_edit layout, a ConstraintLayout root holding one
 * MapInteractComponentView, to typed final fields. inflate creates the view tree and passes its
 * root to bind, which resolves that single child by id; if it is absent, binding fails with a
 * NullPointerException carrying the id's resource name instead of returning a half-filled object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.unity.widget.mapcomponent.MapInteractComponentView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMapComponentEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapInteractComponentView mapComponentEditView;

  public FragmentMapComponentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapInteractComponentView mapComponentEditView) {
    this.rootView = rootView;
    this.mapComponentEditView = mapComponentEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapComponentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapComponentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater give the root layout params matching that parent while
    // leaving attachment to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_map_component_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapComponentEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.map_component_edit_view;
      // findViewById searches all descendants, so the view may sit at any depth below the root,
      // not only as a direct child.
      MapInteractComponentView mapComponentEditView = (MapInteractComponentView) rootView.findViewById(id);
      if (mapComponentEditView == null) {
        break missingId;
      }

      return new FragmentMapComponentEditBinding((ConstraintLayout) rootView, mapComponentEditView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
