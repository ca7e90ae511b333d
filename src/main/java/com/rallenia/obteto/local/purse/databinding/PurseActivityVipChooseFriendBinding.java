/*
 * Gives typed access to the purse_activity_vip_choose_friend layout: a card background frame, back
 * icon, title container, the rv_friend RecyclerView and three text views, under a RelativeLayout
 * root. The inflate overloads defer to bind. bind resolves the seven children by ID and passes
 * them to the private constructor. Unlike the root, rlyTitle is a separate child found by lookup.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID in lookup
 * order.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityVipChooseFriendBinding implements ViewBinding {
  /**
   * The RelativeLayout root that getRoot returns; rlyTitle is a different view inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyVipCardBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTargetName;

  /**
   * Called only from bind, after each of the seven views has been null-checked. Four parameters
   * share a type with another, so argument order must match the call in bind.
   */
  private PurseActivityVipChooseFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyVipCardBg, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlyTitle, @NonNull RecyclerView rvFriend,
      @NonNull TextView tvFriendName, @NonNull TextView tvNext, @NonNull TextView tvTargetName) {
    this.rootView = rootView;
    this.flyVipCardBg = flyVipCardBg;
    this.ivBack = ivBack;
    this.rlyTitle = rlyTitle;
    this.rvFriend = rvFriend;
    this.tvFriendName = tvFriendName;
    this.tvNext = tvNext;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseActivityVipChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters while inflating; attaching is done afterwards with addView,
   * so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PurseActivityVipChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_activity_vip_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the cast happens when the binding is built.
   */
  @NonNull
  public static PurseActivityVipChooseFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to that child, and a full success
    // returns from inside it.
    missingId: {
      id = R.id.fly_vipCardBg;
      FrameLayout flyVipCardBg = ViewBindings.findChildViewById(rootView, id);
      if (flyVipCardBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The title container is looked up like any other child, so its absence triggers the
      // missing-view error.
      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_targetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views.
      return new PurseActivityVipChooseFriendBinding((RelativeLayout) rootView, flyVipCardBg,
          ivBack, rlyTitle, rvFriend, tvFriendName, tvNext, tvTargetName);
    }
    // Reports only the first failure; a layout lacking both rv_friend and tv_next would be
    // reported as rv_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
