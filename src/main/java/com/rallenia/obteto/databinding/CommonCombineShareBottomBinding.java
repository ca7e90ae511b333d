/*
 * Binds the common_combine_share_bottom layout, a ConstraintLayout root holding a title, an image,
 * a text button, three RecyclerViews, two plain views and three ConstraintLayout Group helpers.
 * The inflate overloads build the tree, and bind resolves each required id in field order. bind
 * either returns a fully populated instance or throws for the first id it cannot find. The root is
 * reachable two ways, through getRoot and through llShareBottom, which are the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class CommonCombineShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFriendRecommendOpera;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references; it still has its own id, so bind finds it like any other view.
   */
  @NonNull
  public final Group groupBtnBg;

  @NonNull
  public final Group groupRecentDivide;

  @NonNull
  public final Group groupSiteOffsite;

  @NonNull
  public final AppCompatImageView ivFriendRecommendTopUi;

  /**
   * Holds the same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout llShareBottom;

  /**
   * Declared as plain View, so bind applies no cast; the same holds for viewBtnBackground.
   */
  @NonNull
  public final View recentDivide;

  @NonNull
  public final RecyclerView rvRecentShare;

  @NonNull
  public final RecyclerView rvSecondShare;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final AppCompatTextView tvShareTopTitle;

  @NonNull
  public final View viewBtnBackground;

  private CommonCombineShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFriendRecommendOpera, @NonNull Group groupBtnBg,
      @NonNull Group groupRecentDivide, @NonNull Group groupSiteOffsite,
      @NonNull AppCompatImageView ivFriendRecommendTopUi, @NonNull ConstraintLayout llShareBottom,
      @NonNull View recentDivide, @NonNull RecyclerView rvRecentShare,
      @NonNull RecyclerView rvSecondShare, @NonNull RecyclerView rvShare,
      @NonNull AppCompatTextView tvShareTopTitle, @NonNull View viewBtnBackground) {
    this.rootView = rootView;
    this.btnFriendRecommendOpera = btnFriendRecommendOpera;
    this.groupBtnBg = groupBtnBg;
    this.groupRecentDivide = groupRecentDivide;
    this.groupSiteOffsite = groupSiteOffsite;
    this.ivFriendRecommendTopUi = ivFriendRecommendTopUi;
    this.llShareBottom = llShareBottom;
    this.recentDivide = recentDivide;
    this.rvRecentShare = rvRecentShare;
    this.rvSecondShare = rvSecondShare;
    this.rvShare = rvShare;
    this.tvShareTopTitle = tvShareTopTitle;
    this.viewBtnBackground = viewBtnBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCombineShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false and
   * adding the view afterwards keeps the layout params that parent produced.
   */
  @NonNull
  public static CommonCombineShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_combine_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it names the view that was missing.
   * Lookups later in the order are never attempted, and only the first missing id is reported.
   */
  @NonNull
  public static CommonCombineShareBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_friend_recommend_opera;
      AppCompatTextView btnFriendRecommendOpera =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFriendRecommendOpera == null) {
        break missingId;
      }

      id = R.id.group_btn_bg;
      Group groupBtnBg = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBtnBg == null) {
        break missingId;
      }

      id = R.id.group_recent_divide;
      Group groupRecentDivide = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRecentDivide == null) {
        break missingId;
      }

      id = R.id.group_site_offsite;
      Group groupSiteOffsite = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSiteOffsite == null) {
        break missingId;
      }

      id = R.id.iv_friend_recommend_top_ui;
      AppCompatImageView ivFriendRecommendTopUi =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRecommendTopUi == null) {
        break missingId;
      }

      // Taken from the root itself instead of being searched for, because findChildViewById looks
      // only among the root's descendants. This step cannot fail by absence and does not update
      // id. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llShareBottom = (ConstraintLayout) rootView;

      id = R.id.recent_divide;
      // No cast is applied, so any view type carrying this id is accepted.
      View recentDivide = ViewBindings.findChildViewById(rootView, id);
      if (recentDivide == null) {
        break missingId;
      }

      id = R.id.rv_recent_share;
      RecyclerView rvRecentShare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecentShare == null) {
        break missingId;
      }

      id = R.id.rv_second_share;
      RecyclerView rvSecondShare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSecondShare == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_top_title;
      AppCompatTextView tvShareTopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTopTitle == null) {
        break missingId;
      }

      id = R.id.view_btn_background;
      View viewBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBackground == null) {
        break missingId;
      }

      // The cast root is passed twice, as the private root and as llShareBottom.
      return new CommonCombineShareBottomBinding((ConstraintLayout) rootView,
          btnFriendRecommendOpera, groupBtnBg, groupRecentDivide, groupSiteOffsite,
          ivFriendRecommendTopUi, llShareBottom, recentDivide, rvRecentShare, rvSecondShare, rvShare,
          tvShareTopTitle, viewBtnBackground);
    }
    // The resource name makes the NullPointerException state which view is missing, not just a
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
