/*
 * Gives typed access to the five child views under the ConstraintLayout root of the
 * item_at_friends layout: three images, a RelativeLayout and a remark text. inflate creates the
 * layout and hands the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks the children up one at a time and stops at the first absent one, so a binding is
 * built only when all five exist.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ItemAtFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAtFriendsIcon;

  @NonNull
  public final ImageView ivAtFriendsIconSeleted;

  @NonNull
  public final ImageView ivAtFriendsSelected;

  @NonNull
  public final RelativeLayout rlAtFriends;

  @NonNull
  public final TextView tvAtFriendsRemark;

  private ItemAtFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAtFriendsIcon, @NonNull ImageView ivAtFriendsIconSeleted,
      @NonNull ImageView ivAtFriendsSelected, @NonNull RelativeLayout rlAtFriends,
      @NonNull TextView tvAtFriendsRemark) {
    this.rootView = rootView;
    this.ivAtFriendsIcon = ivAtFriendsIcon;
    this.ivAtFriendsIconSeleted = ivAtFriendsIconSeleted;
    this.ivAtFriendsSelected = ivAtFriendsSelected;
    this.rlAtFriends = rlAtFriends;
    this.tvAtFriendsRemark = tvAtFriendsRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is a separate addView step.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_at_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Each step stores the id in the shared variable before searching for it, so after a break
      // id names the view that failed. For example, if only rl_at_friends is missing, the first
      // three steps pass and the exception reports rl_at_friends.
      id = R.id.iv_at_friends_icon;
      ImageView ivAtFriendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAtFriendsIcon == null) {
        break missingId;
      }

      id = R.id.iv_at_friends_icon_seleted;
      ImageView ivAtFriendsIconSeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivAtFriendsIconSeleted == null) {
        break missingId;
      }

      id = R.id.iv_at_friends_selected;
      ImageView ivAtFriendsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAtFriendsSelected == null) {
        break missingId;
      }

      id = R.id.rl_at_friends;
      RelativeLayout rlAtFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlAtFriends == null) {
        break missingId;
      }

      id = R.id.tv_at_friends_remark;
      TextView tvAtFriendsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAtFriendsRemark == null) {
        break missingId;
      }

      return new ItemAtFriendsBinding((ConstraintLayout) rootView, ivAtFriendsIcon,
          ivAtFriendsIconSeleted, ivAtFriendsSelected, rlAtFriends, tvAtFriendsRemark);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing view is raised as NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
