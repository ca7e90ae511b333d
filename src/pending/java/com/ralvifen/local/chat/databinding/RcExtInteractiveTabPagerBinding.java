/*
 * Wraps rc_ext_interactive_tab_pager: a RelativeLayout root holding a background view, a Material
 * TabLayout and a ViewPager. inflate creates the tree and optionally attaches it to a parent. bind
 * finds the three children in order and throws an exception naming the first one missing.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralvifen.local.chat.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.RootBinding;

public final class RcExtInteractiveTabPagerBinding implements RootBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TabLayout tablayout;

  /**
   * The view with id viewPager2 must be an androidx ViewPager; a view of another class makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final ViewPager viewPager2;

  public RcExtInteractiveTabPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull TabLayout tablayout, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.tablayout = tablayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false supplies layout params without attaching; when
    // attachToParent is true, parent is required, since addView is called on it directly.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveTabPagerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below can name the id that failed; a missing
    // background_view is reported before tablayout or viewPager2 are tried.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new RcExtInteractiveTabPagerBinding((RelativeLayout) rootView, backgroundView,
          tablayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
