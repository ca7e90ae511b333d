/*
 * Wraps the item_friend_msg layout so callers reach its root FrameLayout and its one
 * CircleImageView child through typed fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which resolves the child once and builds the instance. A binding
 * therefore exists only when the required view was found; otherwise bind throws with the missing
 * id's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.CircleImageView;

public final class ItemFriendMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemFriendMsgHead;

  @NonNull
  public static ItemFriendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root, and
    // attaching is left to the next lines, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemFriendMsgBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemFriendMsgHead) {
    this.rootView = rootView;
    this.itemFriendMsgHead = itemFriendMsgHead;
  }

  @NonNull
  public static ItemFriendMsgBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_friend_msg_head;
      CircleImageView itemFriendMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendMsgHead == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view class fails this cast with
      // ClassCastException after the child lookup has already succeeded.
      return new ItemFriendMsgBinding((FrameLayout) rootView, itemFriendMsgHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
