/*
 * Inflates the chat_at_friends layout, or wraps one that is already inflated, and exposes its
 * RelativeLayout root, a second reference to that same root, and the RecyclerView with ID
 * rv_at_friends. bind casts the root first, then throws NullPointerException naming rv_at_friends
 * if that view is missing.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ChatAtFriendsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final RecyclerView rvAtFriends;

  public ChatAtFriendsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootAlias,
      @NonNull RecyclerView rvAtFriends) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.rvAtFriends = rvAtFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAtFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAtFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets returned and bound. Any attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_at_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAtFriendsBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a RelativeLayout throws
    // ClassCastException before rv_at_friends is even looked up.
    RelativeLayout rootAlias = (RelativeLayout) rootView;

    int id;
    // With one lookup, a break here always means rv_at_friends was not found under the root.
    missingId: {
      id = R.id.rv_at_friends;
      RecyclerView rvAtFriends = rootView.findViewById(id);
      if (rvAtFriends == null) {
        break missingId;
      }

      return new ChatAtFriendsBinding((RelativeLayout) rootView, rootAlias, rvAtFriends);
    }
    // Looks up the resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
