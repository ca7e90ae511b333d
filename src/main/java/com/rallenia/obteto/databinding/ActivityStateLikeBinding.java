/*
 * Binds the activity_state_like layout to typed fields: a back ImageView, the list_friends
 * RecyclerView, a SmartRefreshLayout and two TextViews. Inflating always ends in bind. bind checks
 * the five ids in declaration order and constructs the binding only once all are found. Callers
 * reach the views through the final fields and through the LinearLayout returned by getRoot.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityStateLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView listFriends;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLikeDefault;

  @NonNull
  public final TextView tvLikeFriend;

  public ActivityStateLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView listFriends, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLikeDefault, @NonNull TextView tvLikeFriend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listFriends = listFriends;
    this.refreshLayout = refreshLayout;
    this.tvLikeDefault = tvLikeDefault;
    this.tvLikeFriend = tvLikeFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params suited to that parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.activity_state_like, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateLikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On any miss, control leaves this block with id set to the failed lookup. For example, a
    // layout that has btn_back and list_friends but lacks refreshLayout reports refreshLayout, and
    // the two text views after it are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list_friends;
      RecyclerView listFriends = rootView.findViewById(id);
      if (listFriends == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_like_default;
      TextView tvLikeDefault = rootView.findViewById(id);
      if (tvLikeDefault == null) {
        break missingId;
      }

      id = R.id.tv_like_friend;
      TextView tvLikeFriend = rootView.findViewById(id);
      if (tvLikeFriend == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type throws ClassCastException.
      return new ActivityStateLikeBinding((LinearLayout) rootView, btnBack, listFriends,
          refreshLayout, tvLikeDefault, tvLikeFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
