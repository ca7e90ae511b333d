/*
 * Gives typed access to the layout_map_pop_buzz layout: a ConstraintLayout root holding a
 * MapTabLayout (tabBuzz) and a ViewPager (vpBuzz). Inflating passes the root to bind, which finds
 * tab_buzz and then vp_buzz and stores them in final fields through the private constructor. If
 * either view is absent, the call throws a NullPointerException whose message carries the resource
 * name of the first id not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.MapTabLayout;

public final class LayoutMapPopBuzzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapTabLayout tabBuzz;

  @NonNull
  public final ViewPager vpBuzz;

  @NonNull
  public static LayoutMapPopBuzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPopBuzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view; when attachToParent is true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_map_pop_buzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutMapPopBuzzBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapTabLayout tabBuzz, @NonNull ViewPager vpBuzz) {
    this.rootView = rootView;
    this.tabBuzz = tabBuzz;
    this.vpBuzz = vpBuzz;
  }

  @NonNull
  public static LayoutMapPopBuzzBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both views are absent
    // only tab_buzz is reported.
    missingId: {
      id = R.id.tab_buzz;
      MapTabLayout tabBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tabBuzz == null) {
        break missingId;
      }

      id = R.id.vp_buzz;
      ViewPager vpBuzz = ViewBindings.findChildViewById(rootView, id);
      if (vpBuzz == null) {
        break missingId;
      }

      // Both children are now non-null, which keeps the @NonNull promise on the public fields; the
      // root must be a ConstraintLayout or the cast throws.
      return new LayoutMapPopBuzzBinding((ConstraintLayout) rootView, tabBuzz, vpBuzz);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
