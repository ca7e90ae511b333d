/*
 * Binds the purse_activity_choose_friend layout. Its RelativeLayout root contains a back image, a
 * nested RelativeLayout, a RecyclerView and two text views. Inflation always ends in bind, which
 * resolves the five children in declaration order. On success, bind passes them to the private
 * constructor. If a child is missing, it stops at that child and throws, so a partial binding is
 * never returned.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityChooseFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A second RelativeLayout below the root, found by R.id.rly_title; it is distinct from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlyTitle;

  /**
   * Resolved from R.id.rv_friend; the binding only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public static PurseActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself rather than parent. This lets
    // bind receive the layout's own top view.
    View root = inflater.inflate(R.layout.purse_activity_choose_friend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; callers passing null must leave attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PurseActivityChooseFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlyTitle,
      @NonNull RecyclerView rvFriend, @NonNull TextView tvFriendName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlyTitle = rlyTitle;
    this.rvFriend = rvFriend;
    this.tvFriendName = tvFriendName;
    this.tvNext = tvNext;
  }

  @NonNull
  public static PurseActivityChooseFriendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below, so the return inside this block runs only when
    // all five views exist.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // The view's class is checked at this assignment, not by the lookup itself, so a
      // non-TextView under tv_friendName fails with ClassCastException.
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

      // Casting assumes the layout's top element is a RelativeLayout; the five children were
      // already verified non-null.
      return new PurseActivityChooseFriendBinding((RelativeLayout) rootView, ivBack, rlyTitle,
          rvFriend, tvFriendName, tvNext);
    }
    // If rv_friend is absent, id equals R.id.rv_friend here, and the message names it.
    // tv_friendName and tv_next are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
