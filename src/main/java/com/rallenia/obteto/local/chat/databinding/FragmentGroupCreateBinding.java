/*
 * Wraps the fragment_group_create layout so that its nine required child views, including a nested
 * toolbar binding, are reached through typed final fields instead of repeated lookups. Both
 * inflate overloads lead into bind. bind resolves every view in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. The object holds only these references, so it is tied to the one inflated hierarchy it was
 * bound to.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.springball.CollisionView;

/**
 * 新建群布局
 */
public final class FragmentGroupCreateBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the passed view to LinearLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbConfirmBtn;

  @NonNull
  public final CollisionView collisionView;

  @NonNull
  public final ConstraintLayout createGroupTitle;

  @NonNull
  public final LinearLayout llToolbarContainer;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvInviteCount;

  /**
   * Holds a binding for the included toolbar layout rather than a raw View, so the toolbar's inner
   * views are reached through this binding's own fields.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Private so that instances come only from bind, after every reference has been checked as
   * non-null.
   */
  private FragmentGroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbConfirmBtn, @NonNull CollisionView collisionView,
      @NonNull ConstraintLayout createGroupTitle, @NonNull LinearLayout llToolbarContainer,
      @NonNull FrameLayout rongContent, @NonNull RecyclerView rvFriendList,
      @NonNull TextView tvClear, @NonNull TextView tvInviteCount,
      @NonNull ViewChatToolbarBinding viewConversationToolbar) {
    this.rootView = rootView;
    this.acbConfirmBtn = acbConfirmBtn;
    this.collisionView = collisionView;
    this.createGroupTitle = createGroupTitle;
    this.llToolbarContainer = llToolbarContainer;
    this.rongContent = rongContent;
    this.rvFriendList = rvFriendList;
    this.tvClear = tvClear;
    this.tvInviteCount = tvInviteCount;
    this.viewConversationToolbar = viewConversationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root's layout_ attributes get no parent to
   * resolve against and the view is attached nowhere.
   */
  @NonNull
  public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return parent, not this
    // layout's root, and bind needs the root. parent still supplies layout params, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends the search, so a layout missing both
   * tv_clear and tv_invite_count reports only tv_clear.
   */
  @NonNull
  public static FragmentGroupCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.acb_confirm_btn;
      AppCompatButton acbConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (acbConfirmBtn == null) {
        break missingId;
      }

      id = R.id.collisionView;
      CollisionView collisionView = ViewBindings.findChildViewById(rootView, id);
      if (collisionView == null) {
        break missingId;
      }

      id = R.id.create_group_title;
      ConstraintLayout createGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitle == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_invite_count;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      // Fetched as a plain View because the toolbar has its own binding type;
      // ViewChatToolbarBinding.bind then resolves the toolbar's inner views.
      View viewConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      return new FragmentGroupCreateBinding((LinearLayout) rootView, acbConfirmBtn, collisionView,
          createGroupTitle, llToolbarContainer, rongContent, rvFriendList, tvClear, tvInviteCount,
          binding_viewConversationToolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_friend_list produces a
    // message ending in id/rv_friend_list; throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
