/*
 * Turns the activity_select_group_chat layout into an object holding its top-level LinearLayout
 * and eight required descendant views, each typed and final. Either inflate overload builds a
 * fresh view tree and hands it to bind, which looks each view up by ID in a fixed order and calls
 * the private constructor only when all eight are present. A caller that already holds an inflated
 * tree can call bind directly. The returned object keeps these references for its whole life and
 * never looks them up again.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.local.widget.CommonEmptyView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; every public field is set
 * once and is non-null after construction.
 */
public final class ActivitySelectGroupChatBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this is the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final NetworkErrorView errorLayout;

  @NonNull
  public final RelativeLayout listSelect;

  @NonNull
  public final RecyclerView listSelectFriends;

  @NonNull
  public final LinearLayout listSelectType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SimpleToolbar simpleToolbar;

  private ActivitySelectGroupChatBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull NetworkErrorView errorLayout,
      @NonNull RelativeLayout listSelect, @NonNull RecyclerView listSelectFriends,
      @NonNull LinearLayout listSelectType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlContent, @NonNull SimpleToolbar simpleToolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.listSelect = listSelect;
    this.listSelectFriends = listSelectFriends;
    this.listSelectType = listSelectType;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_group_chat, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupChatBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if only error_layout is absent, the empty_view check passes, id becomes
    // R.id.error_layout, and the exception names that entry.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyView emptyView = (CommonEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      NetworkErrorView errorLayout = (NetworkErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.list_select;
      RelativeLayout listSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listSelect == null) {
        break missingId;
      }

      id = R.id.list_select_friends;
      RecyclerView listSelectFriends = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listSelectFriends == null) {
        break missingId;
      }

      id = R.id.list_select_type;
      LinearLayout listSelectType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listSelectType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.simpleToolbar;
      SimpleToolbar simpleToolbar = (SimpleToolbar) ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a LinearLayout, just as
      // each child cast above does on a type mismatch.
      return new ActivitySelectGroupChatBinding((LinearLayout) rootView, emptyView, errorLayout,
          listSelect, listSelectFriends, listSelectType, refreshLayout, rlContent, simpleToolbar);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry name of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
