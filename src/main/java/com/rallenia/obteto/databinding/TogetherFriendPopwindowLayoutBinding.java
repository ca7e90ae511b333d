/*
 * Binds the together_friend_popwindow_layout views: a join or go-to-space text, a close arrow, a
 * RecyclerView and a title RelativeLayout, all under a RelativeLayout root. inflate builds the
 * tree and calls bind, which finds the four children in order and either returns the binding or
 * throws with the resource name of the first absent one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class TogetherFriendPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so only TextView methods are available here without a cast.
   */
  @NonNull
  public final TextView btnJoinOrGotoSpace;

  @NonNull
  public final ImageView ivCloseArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested RelativeLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public static TogetherFriendPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherFriendPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.together_friend_popwindow_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private TogetherFriendPopwindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnJoinOrGotoSpace, @NonNull ImageView ivCloseArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnJoinOrGotoSpace = btnJoinOrGotoSpace;
    this.ivCloseArrow = ivCloseArrow;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @NonNull
  public static TogetherFriendPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_join_or_goto_space;
      TextView btnJoinOrGotoSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinOrGotoSpace == null) {
        break missingId;
      }

      id = R.id.iv_close_arrow;
      ImageView ivCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recyclerView id is checked third, so a layout missing it and rl_title reports
      // recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top element is not a RelativeLayout.
      return new TogetherFriendPopwindowLayoutBinding((RelativeLayout) rootView, btnJoinOrGotoSpace,
          ivCloseArrow, recyclerView, rlTitle);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
