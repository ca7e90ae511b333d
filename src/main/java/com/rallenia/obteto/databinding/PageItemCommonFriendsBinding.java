/*
 * Binds the page_item_common_friends layout's single RecyclerView to a typed final field. inflate
 * builds the tree and hands its root to bind. bind finds comment_friends_item_recycleView by id
 * and stores it with the root, cast to FrameLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PageItemCommonFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentFriendsItemRecycleView;

  public PageItemCommonFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commentFriendsItemRecycleView) {
    this.rootView = rootView;
    this.commentFriendsItemRecycleView = commentFriendsItemRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemCommonFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemCommonFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_item_common_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemCommonFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so the missing-view exception can only ever name this id.
      id = R.id.comment_friends_item_recycleView;
      RecyclerView commentFriendsItemRecycleView = (RecyclerView) rootView.findViewById(id);
      if (commentFriendsItemRecycleView == null) {
        break missingId;
      }

      return new PageItemCommonFriendsBinding((FrameLayout) rootView,
          commentFriendsItemRecycleView);
    }
    // id here always equals comment_friends_item_recycleView, the one id this block assigns before
    // breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
