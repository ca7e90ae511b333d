/*
 * Binds the chat_list_boop layout, a LinearLayout root that holds a divider view and a
 * RecyclerView. inflate creates the tree and hands it to bind; bind alone constructs instances,
 * returning one only when both children are found and throwing otherwise.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ChatListBoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  private ChatListBoopBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the same bind path runs either way; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_list_boop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBoopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The divider is looked up first, so if both children are absent the message names divider; if
    // only recyclerView is missing, id holds R.id.recyclerView when the block is left.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ChatListBoopBinding((LinearLayout) rootView, divider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
