/*
 * Gives typed access to the rc_item_friend_recommend_message layout: a profile image, a nickname
 * text and a divider line inside a ConstraintLayout. inflate builds the tree and hands the root to
 * bind. The root itself is exposed twice, as getRoot() and as clRecommendCard. The three children
 * are found by id, and the first one not found causes an exception.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemFriendRecommendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRecommendCard;

  @NonNull
  public final ShapeableImageView ivFriendProfile;

  @NonNull
  public final AppCompatTextView tvFriendNickname;

  @NonNull
  public final View viewDivideLine;

  private RcItemFriendRecommendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendCard, @NonNull ShapeableImageView ivFriendProfile,
      @NonNull AppCompatTextView tvFriendNickname, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.clRecommendCard = clRecommendCard;
    this.ivFriendProfile = ivFriendProfile;
    this.tvFriendNickname = tvFriendNickname;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFriendRecommendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFriendRecommendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.rc_item_friend_recommend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFriendRecommendMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned, so it cannot break out of the block; a root of another
      // type throws ClassCastException here instead.
      ConstraintLayout clRecommendCard = (ConstraintLayout) rootView;

      id = R.id.iv_friend_profile;
      ShapeableImageView ivFriendProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendProfile == null) {
        break missingId;
      }

      id = R.id.tv_friend_nickname;
      AppCompatTextView tvFriendNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNickname == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      // Declared as plain View, so any view type with this id is accepted; only its absence fails.
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again as clRecommendCard.
      return new RcItemFriendRecommendMessageBinding((ConstraintLayout) rootView, clRecommendCard,
          ivFriendProfile, tvFriendNickname, viewDivideLine);
    }
    // Example: if tv_friend_nickname is absent, id holds that id after the break and the message
    // names it, while view_divide_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
