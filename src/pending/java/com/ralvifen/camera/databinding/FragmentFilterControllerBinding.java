/*
 * Binds R.layout.fragment_filter_controller, whose root is an InterceptConstraintLayout, to typed
 * fields for a RecyclerView and an OverScrollLayoutForRecyclerView. The inflate overloads build
 * the tree and hand it to bind. bind finds both children by id, fails on the first one missing,
 * and passes the cast root in twice: once as rootView and once as interceptLayout.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.camera.R;
import com.ralvifen.common.view.InterceptConstraintLayout;
import com.ralvifen.common.view.OverScrollLayoutForRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentFilterControllerBinding implements ViewBinding {
  @NonNull
  public final InterceptConstraintLayout rootView;

  @NonNull
  public final RecyclerView arEffectList;

  /**
   * Refers to the same object as rootView, because bind fills both from the single root cast.
   */
  @NonNull
  public final InterceptConstraintLayout interceptLayout;

  @NonNull
  public final OverScrollLayoutForRecyclerView filtersOverScrollLayout;

  public FragmentFilterControllerBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull RecyclerView arEffectList, @NonNull InterceptConstraintLayout interceptLayout,
      @NonNull OverScrollLayoutForRecyclerView filtersOverScrollLayout) {
    this.rootView = rootView;
    this.arEffectList = arEffectList;
    this.interceptLayout = interceptLayout;
    this.filtersOverScrollLayout = filtersOverScrollLayout;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the new root; parent is used only for layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_filter_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is looked up first, so if both children are missing, the error names
      // ar_effect_list.
      id = R.id.ar_effect_list;
      RecyclerView arEffectList = rootView.findViewById(id);
      if (arEffectList == null) {
        break missingId;
      }

      // This cast is not checked against an id. A root of another type throws ClassCastException
      // here, before the over-scroll lookup runs.
      InterceptConstraintLayout interceptLayout = (InterceptConstraintLayout) rootView;

      id = R.id.filters_over_scroll_layout;
      OverScrollLayoutForRecyclerView filtersOverScrollLayout = rootView.findViewById(id);
      if (filtersOverScrollLayout == null) {
        break missingId;
      }

      // The same root reference is cast again for the rootView parameter, so the two fields are
      // identical.
      return new FragmentFilterControllerBinding((InterceptConstraintLayout) rootView, arEffectList,
          interceptLayout, filtersOverScrollLayout);
    }
    // Only the two lookups above can leave id set, so the message names one of those two
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
