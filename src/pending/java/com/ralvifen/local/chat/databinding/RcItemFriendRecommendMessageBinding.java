/*
 * Gives typed access to the rc_item_friend_recommend_message layout, whose root is a
 * ConstraintLayout holding a ShapeableImageView, an AppCompatTextView and a plain View under
 * view_divide_line. Both inflate overloads end in bind, which resolves those three children by id
 * and passes them to the constructor together with the root. The root is stored twice, as rootView
 * and rootLayout, so both fields always refer to the same object.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class RcItemFriendRecommendMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivFriendProfile;

  @NonNull
  public final AppCompatTextView tvFriendNickname;

  @NonNull
  public final View viewDivideLine;

  public RcItemFriendRecommendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView ivFriendProfile,
      @NonNull AppCompatTextView tvFriendNickname, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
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
    // attachToRoot is false, so the root gets layout parameters from parent without being added to
    // it; adding is left to the branch below.
    View root = inflater.inflate(R.layout.rc_item_friend_recommend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFriendRecommendMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs before any id is assigned, so a root of another type fails at once with
      // ClassCastException, before any lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_friend_profile;
      ShapeableImageView ivFriendProfile = rootView.findViewById(id);
      if (ivFriendProfile == null) {
        break missingId;
      }

      id = R.id.tv_friend_nickname;
      AppCompatTextView tvFriendNickname = rootView.findViewById(id);
      if (tvFriendNickname == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      // Typed as plain View, so a view of any class under this id is accepted.
      View viewDivideLine = rootView.findViewById(id);
      if (viewDivideLine == null) {
        break missingId;
      }

      return new RcItemFriendRecommendMessageBinding((ConstraintLayout) rootView, rootLayout,
          ivFriendProfile, tvFriendNickname, viewDivideLine);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
