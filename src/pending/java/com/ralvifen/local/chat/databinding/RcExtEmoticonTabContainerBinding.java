/*
 * Binds the rc_ext_emoticon_tab_container layout, a ConstraintLayout root whose children include a
 * HorizontalScrollView, two LinearLayouts, an ImageView, a ViewPager and two plain View dividers.
 * Callers inflate through either inflate overload or pass an existing root to bind. bind resolves
 * seven ids in declaration order and constructs the binding only when all of them resolve. The
 * first missing id is reported by resource name in a NullPointerException. The fields are final,
 * so each binding stays tied to the tree it was built from.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

/**
 * 映射 rc_ext_emoticon_tab_container 布局中的 emoji 选项卡相关控件
 */
public final class RcExtEmoticonTabContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider and divider0 are typed as plain View, so any widget under those ids passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final HorizontalScrollView hsEmoji;

  @NonNull
  public final ImageView ivEmoticonTabSearch;

  @NonNull
  public final LinearLayout rcEmotionScrollTab;

  @NonNull
  public final LinearLayout rcEmotionTabBar;

  @NonNull
  public final ViewPager rcViewPager;

  public RcExtEmoticonTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider0, @NonNull HorizontalScrollView hsEmoji,
      @NonNull ImageView ivEmoticonTabSearch, @NonNull LinearLayout rcEmotionScrollTab,
      @NonNull LinearLayout rcEmotionTabBar, @NonNull ViewPager rcViewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider0 = divider0;
    this.hsEmoji = hsEmoji;
    this.ivEmoticonTabSearch = ivEmoticonTabSearch;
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
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false, so the returned view is the ConstraintLayout
    // itself, which bind casts; attaching happens through addView only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed; with
    // divider and hs_emoji both missing, divider is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = rootView.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.hs_emoji;
      HorizontalScrollView hsEmoji = rootView.findViewById(id);
      if (hsEmoji == null) {
        break missingId;
      }

      id = R.id.iv_emoticon_tab_search;
      ImageView ivEmoticonTabSearch = rootView.findViewById(id);
      if (ivEmoticonTabSearch == null) {
        break missingId;
      }

      id = R.id.rc_emotion_scroll_tab;
      LinearLayout rcEmotionScrollTab = rootView.findViewById(id);
      if (rcEmotionScrollTab == null) {
        break missingId;
      }

      id = R.id.rc_emotion_tab_bar;
      LinearLayout rcEmotionTabBar = rootView.findViewById(id);
      if (rcEmotionTabBar == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager rcViewPager = rootView.findViewById(id);
      if (rcViewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a tree whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new RcExtEmoticonTabContainerBinding((ConstraintLayout) rootView, divider, divider0,
          hsEmoji, ivEmoticonTabSearch, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
