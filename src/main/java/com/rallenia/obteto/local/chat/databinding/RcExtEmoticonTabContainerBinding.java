/*
 * Wraps the inflated emoticon tab container layout and exposes its six child views as final
 * fields, so callers avoid repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * resolves every child by id in a fixed order and only then calls the private constructor. The
 * resulting object holds no other state and does not change after construction.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.local.chat.R;

/**
 * 表情Tab主容器布局
 *
 */
public final class RcExtEmoticonTabContainerBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a ConstraintLayout or the cast in bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final ImageView ivEmoticonTabSearch;

  @NonNull
  public final LinearLayout rcEmotionScrollTab;

  @NonNull
  public final LinearLayout rcEmotionTabBar;

  @NonNull
  public final ViewPager rcViewPager;

  @NonNull
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, while attaching is
    // left to the explicit addView below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required child, possibly after the root was already
    // added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private RcExtEmoticonTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider0, @NonNull ImageView ivEmoticonTabSearch,
      @NonNull LinearLayout rcEmotionScrollTab, @NonNull LinearLayout rcEmotionTabBar,
      @NonNull ViewPager rcViewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider0 = divider0;
    this.ivEmoticonTabSearch = ivEmoticonTabSearch;
    this.rcEmotionScrollTab = rcEmotionScrollTab;
    this.rcEmotionTabBar = rcEmotionTabBar;
    this.rcViewPager = rcViewPager;
  }

  /**
   * Each lookup writes its id into id before searching, so when a search returns null, id still
   * names the view that was missing.
   */
  @NonNull
  public static RcExtEmoticonTabContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.iv_emoticon_tab_search;
      ImageView ivEmoticonTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonTabSearch == null) {
        break missingId;
      }

      id = R.id.rc_emotion_scroll_tab;
      LinearLayout rcEmotionScrollTab = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionScrollTab == null) {
        break missingId;
      }

      id = R.id.rc_emotion_tab_bar;
      LinearLayout rcEmotionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionTabBar == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new RcExtEmoticonTabContainerBinding((ConstraintLayout) rootView, divider, divider0,
          ivEmoticonTabSearch, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
    }
    // Turns the numeric id into a readable name, for example one ending in id/divider when the
    // first lookup fails, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
