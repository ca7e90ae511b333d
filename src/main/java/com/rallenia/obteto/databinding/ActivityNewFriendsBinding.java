/*
 * Binds the activity_new_friends layout: a back button, a title, and a RecyclerView inside a
 * SmartRefreshLayout, all under a ConstraintLayout root. inflate builds the view tree and hands it
 * to bind. bind collects the views by id and throws naming the first one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Not looked up by id: it is the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView newFriendRecycler;

  @NonNull
  public final SmartRefreshLayout newFriendsRefresh;

  @NonNull
  public final TextView tvNewFriendTitle;

  private ActivityNewFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout contentContainer,
      @NonNull RecyclerView newFriendRecycler, @NonNull SmartRefreshLayout newFriendsRefresh,
      @NonNull TextView tvNewFriendTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.newFriendRecycler = newFriendRecycler;
    this.newFriendsRefresh = newFriendsRefresh;
    this.tvNewFriendTitle = tvNewFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. When attachToParent is true
    // the root is added to parent afterwards, so a null parent is only valid with false.
    View root = inflater.inflate(R.layout.activity_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_back, new_friend_recycler, new_friends_refresh, then tv_new_friend_title;
   * the earliest absent one is reported.
   */
  @NonNull
  public static ActivityNewFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Cannot fail and sets no id, so it needs no check. If this cast fails it throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.new_friend_recycler;
      RecyclerView newFriendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newFriendRecycler == null) {
        break missingId;
      }

      id = R.id.new_friends_refresh;
      SmartRefreshLayout newFriendsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newFriendsRefresh == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_title;
      TextView tvNewFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriendTitle == null) {
        break missingId;
      }

      return new ActivityNewFriendsBinding((ConstraintLayout) rootView, btnBack, contentContainer,
          newFriendRecycler, newFriendsRefresh, tvNewFriendTitle);
    }
    // id still holds the id of the lookup that returned null, because each id is assigned right
    // before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
