/*
 * Holds the views of rc_ext_interactive_tab_container: a background view, a divider, a ViewPager,
 * and a tab strip made of a LinearLayout inside a HorizontalScrollView. inflate builds the tree
 * and optionally attaches it. bind then requires all five children and a ConstraintLayout root,
 * and throws on the first id it cannot find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralvifen.local.chat.R;

import unnamed.RootBinding;

public final class RcExtInteractiveTabContainerBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rcEmotionScrollTab;

  @NonNull
  public final HorizontalScrollView rcEmotionTabBar;

  @NonNull
  public final ViewPager rcViewPager;

  public RcExtInteractiveTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View divider,
      @NonNull LinearLayout rcEmotionScrollTab,
      @NonNull HorizontalScrollView rcEmotionTabBar, @NonNull ViewPager rcViewPager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.divider = divider;
    this.rcEmotionScrollTab = rcEmotionScrollTab;
    this.rcEmotionTabBar = rcEmotionTabBar;
    this.rcViewPager = rcViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the root gets the parent's layout params but is not added;
    // attachToParent true adds it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveTabContainerBinding bind(@NonNull View rootView) {
    // id records the last lookup, so the exception after the labeled block names the missing view.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Lookups run in a fixed order: background, divider, scroll tab, tab bar, pager. The first
      // one missing decides the message; for example, a tree lacking both divider and
      // rc_view_pager reports divider.
      id = R.id.rc_emotion_scroll_tab;
      LinearLayout rcEmotionScrollTab = rootView.findViewById(id);
      if (rcEmotionScrollTab == null) {
        break missingId;
      }

      id = R.id.rc_emotion_tab_bar;
      HorizontalScrollView rcEmotionTabBar = rootView.findViewById(id);
      if (rcEmotionTabBar == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager rcViewPager = rootView.findViewById(id);
      if (rcViewPager == null) {
        break missingId;
      }

      // rootView is cast only once all children are found, so a wrong root type raises
      // ClassCastException rather than the missing-view exception.
      return new RcExtInteractiveTabContainerBinding((ConstraintLayout) rootView, backgroundView,
          divider, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
