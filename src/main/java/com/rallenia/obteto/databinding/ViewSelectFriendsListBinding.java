/*
 * Binds a select-friends list view whose LinearLayout root holds a RecyclerView and a
 * SimpleToolbar. Callers inflate it with or without a parent, and every path reaches bind, which
 * requires both children and casts the root. The binding only keeps these references and adds
 * nothing beyond getRoot.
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
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ViewSelectFriendsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSelectFriends;

  @NonNull
  public final SimpleToolbar simpleToolbar;

  private ViewSelectFriendsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSelectFriends, @NonNull SimpleToolbar simpleToolbar) {
    this.rootView = rootView;
    this.listSelectFriends = listSelectFriends;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view detached, for callers
    // that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters suited to
    // that parent. attachToParent then decides whether addView runs, and with a null parent it
    // would throw.
    View root = inflater.inflate(R.layout.view_select_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectFriendsListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.list_select_friends;
      RecyclerView listSelectFriends = ViewBindings.findChildViewById(rootView, id);
      if (listSelectFriends == null) {
        break missingId;
      }

      // Looked up second, so when both views are missing the exception names list_select_friends,
      // never simpleToolbar.
      id = R.id.simpleToolbar;
      SimpleToolbar simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a non-LinearLayout root throws ClassCastException
      // only after both children are found.
      return new ViewSelectFriendsListBinding((LinearLayout) rootView, listSelectFriends,
          simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
