/*
 * Binds the activity_block_friends layout, whose root is a RelativeLayout, to final fields for a
 * RecyclerView, a SmartRefreshLayout, a TextView and a SimpleToolbar. inflate inflates without
 * attaching, adds the root to the parent on request and then passes it to bind. bind either
 * returns all four views or throws, naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 *   黑名单标签：activity_block_friends
 */
public final class ActivityBlockFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srfBlockFriends;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final SimpleToolbar viewTool;

  @NonNull
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; with attach false the inflater returns the
    // layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_block_friends, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityBlockFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srfBlockFriends,
      @NonNull TextView tvEmpty, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srfBlockFriends = srfBlockFriends;
    this.tvEmpty = tvEmpty;
    this.viewTool = viewTool;
  }

  @NonNull
  public static ActivityBlockFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each sets id first. A missing srf_block_friends therefore
    // ends the block with id equal to R.id.srf_block_friends, leaving tvEmpty and view_tool
    // unchecked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srf_block_friends;
      // The generic result is cast to SmartRefreshLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      SmartRefreshLayout srfBlockFriends = ViewBindings.findChildViewById(rootView, id);
      if (srfBlockFriends == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; this is checked only after all four
      // children have been found.
      return new ActivityBlockFriendsBinding((RelativeLayout) rootView, recyclerView,
          srfBlockFriends, tvEmpty, viewTool);
    }
    // The numeric id becomes its package:id/entry name so the message points at the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
