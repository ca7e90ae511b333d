/*
 * Binds R.layout.sheet_notifiy_buzz_post, a ConstraintLayout with a title, content text, two
 * images, and an AppCompatTextView held as btnBuzzPostOpera. The inflate overloads build the tree
 * and pass it to bind, which looks up the five children in field order. The binding is built only
 * after every lookup succeeds; otherwise a NullPointerException names the missing resource id.
 * getRoot returns the ConstraintLayout for the caller to place.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class SheetNotifiyBuzzPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBuzzPostOpera;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivFriendRecommendTopUi;

  @NonNull
  public final TextView tvBuzzPostContent;

  @NonNull
  public final TextView tvBuzzPostTitle;

  @NonNull
  public static SheetNotifiyBuzzPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout_* attributes on the root are not applied until
    // the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNotifiyBuzzPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params; attaching is done separately so
    // addView runs at most once.
    View root = inflater.inflate(R.layout.sheet_notifiy_buzz_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNotifiyBuzzPostBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a sheet that lacks every child reports btn_buzz_post_opera.
      id = R.id.btn_buzz_post_opera;
      AppCompatTextView btnBuzzPostOpera = ViewBindings.findChildViewById(rootView, id);
      if (btnBuzzPostOpera == null) {
        break missingId;
      }

      id = R.id.iv_center;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_friend_recommend_top_ui;
      AppCompatImageView ivFriendRecommendTopUi = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRecommendTopUi == null) {
        break missingId;
      }

      id = R.id.tv_buzz_post_content;
      TextView tvBuzzPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzPostContent == null) {
        break missingId;
      }

      id = R.id.tv_buzz_post_title;
      TextView tvBuzzPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzPostTitle == null) {
        break missingId;
      }

      // Content and title are both TextView, so swapping these two arguments would still compile
      // but bind each field to the other's view.
      return new SheetNotifiyBuzzPostBinding((ConstraintLayout) rootView, btnBuzzPostOpera, ivCenter,
          ivFriendRecommendTopUi, tvBuzzPostContent, tvBuzzPostTitle);
    }
    // id points at the lookup that broke out, never at one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SheetNotifiyBuzzPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuzzPostOpera, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivFriendRecommendTopUi, @NonNull TextView tvBuzzPostContent,
      @NonNull TextView tvBuzzPostTitle) {
    this.rootView = rootView;
    this.btnBuzzPostOpera = btnBuzzPostOpera;
    this.ivCenter = ivCenter;
    this.ivFriendRecommendTopUi = ivFriendRecommendTopUi;
    this.tvBuzzPostContent = tvBuzzPostContent;
    this.tvBuzzPostTitle = tvBuzzPostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
