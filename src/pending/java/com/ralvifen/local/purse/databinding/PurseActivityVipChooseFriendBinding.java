/*
 * Binds the seven views of the purse_activity_vip_choose_friend layout to typed final fields under
 * a RelativeLayout root. Either inflate overload builds the tree from that layout and passes its
 * root to bind. bind looks up each id in a fixed order and either passes all the views to the
 * constructor or throws, naming the first id it could not find. No view is configured here; the
 * RecyclerView, for instance, gets no adapter from this code.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityVipChooseFriendBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the inflated root, not by an id lookup.
   */
  public final RelativeLayout rootView;

  public final FrameLayout flyVipCardBg;

  public final AppCompatImageView ivBack;

  public final RelativeLayout rlyTitle;

  public final RecyclerView rvFriend;

  public final TextView tvFriendName;

  public final TextView tvNext;

  public final TextView tvTargetName;

  /**
   * Stores each view as given. Only bind checks that none of the looked-up views is null.
   */
  public PurseActivityVipChooseFriendBinding(RelativeLayout rootView,
      FrameLayout flyVipCardBg, AppCompatImageView ivBack,
      RelativeLayout rlyTitle, RecyclerView rvFriend,
      TextView tvFriendName, TextView tvNext, TextView tvTargetName) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PurseActivityVipChooseFriendBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static PurseActivityVipChooseFriendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached, and the addView below attaches it only when asked.
    // That path needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_activity_vip_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityVipChooseFriendBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Lookups stop at the first null. For example, if rv_friend is missing, id is left at
    // R.id.rv_friend, the message names it, and tv_friendName, tv_next and tv_targetName are never
    // tried.
    missingId: {
      id = R.id.fly_vipCardBg;
      FrameLayout flyVipCardBg = rootView.findViewById(id);
      if (flyVipCardBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = rootView.findViewById(id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friendName;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_targetName;
      TextView tvTargetName = rootView.findViewById(id);
      if (tvTargetName == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PurseActivityVipChooseFriendBinding((RelativeLayout) rootView, flyVipCardBg,
          ivBack, rlyTitle, rvFriend, tvFriendName, tvNext, tvTargetName);
    }
    // Resolves the failing id to its resource name, so the error message names the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
