/*
 * Binds the interactive tab container layout, exposing a background view, a divider, a
 * LinearLayout, a HorizontalScrollView and a ViewPager under a ConstraintLayout root. inflate
 * creates the root and delegates to bind, which resolves the five children by id in that order.
 * bind builds the binding only when all five are found; otherwise it throws with the resource name
 * of the first one missing.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.local.chat.R;

/**
 * 表情主容器布局
 *
 */
public final class RcExtInteractiveTabContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rcEmotionScrollTab;

  /**
   * The id rc_emotion_tab_bar is read here as a HorizontalScrollView; if the layout declares
   * another view type under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView rcEmotionTabBar;

  @NonNull
  public final ViewPager rcViewPager;

  @NonNull
  public static RcExtInteractiveTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveTabContainerBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static RcExtInteractiveTabContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rc_emotion_scroll_tab;
      LinearLayout rcEmotionScrollTab = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionScrollTab == null) {
        break missingId;
      }

      id = R.id.rc_emotion_tab_bar;
      // The generic lookup is cast at this assignment, so a type mismatch fails here rather than
      // later.
      HorizontalScrollView rcEmotionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionTabBar == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new RcExtInteractiveTabContainerBinding((ConstraintLayout) rootView,
          backgroundView, divider, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
    }
    // If background_view and divider are found but rc_emotion_scroll_tab is not, id still holds
    // R.id.rc_emotion_scroll_tab, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
