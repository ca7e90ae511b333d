/*
 * Binds the fragment_group_create layout, rooted at a LinearLayout, to eight required views and
 * one nested binding for the view at view_conversation_toolbar. inflate creates the tree and
 * passes its root to bind. bind looks up each id in a fixed order and wraps the view found at
 * view_conversation_toolbar in a ViewChatToolbarBinding. It then returns the binding, or throws
 * with the name of the first missing id. That nested binding is reached through
 * viewConversationToolbar rather than through separate fields here.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.springball.CollisionView;

import androidx.viewbinding.ViewBinding;

public final class FragmentGroupCreateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton acbConfirmBtn;

  public final CollisionView collisionView;

  public final ConstraintLayout createGroupTitle;

  public final LinearLayout llToolbarContainer;

  public final FrameLayout rongContent;

  public final RecyclerView rvFriendList;

  public final TextView tvClear;

  public final TextView tvInviteCount;

  /**
   * Holds a binding object, not a view; the toolbar's views are reached through it.
   */
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Takes the nested binding already built by bind; no lookups or null checks happen here.
   */
  public FragmentGroupCreateBinding(LinearLayout rootView,
      AppCompatButton acbConfirmBtn, CollisionView collisionView,
      ConstraintLayout createGroupTitle, LinearLayout llToolbarContainer,
      FrameLayout rongContent, RecyclerView rvFriendList,
      TextView tvClear, TextView tvInviteCount,
      ViewChatToolbarBinding viewConversationToolbar) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGroupCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root for bind. addView runs only
   * when attachToParent is true and then requires a non-null parent.
   */
  public static FragmentGroupCreateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGroupCreateBinding bind(View rootView) {
    // Assigned before every lookup, so a break leaves the id of the first missing view, which the
    // message after the block reports.
    int id;
    missingId: {
      id = R.id.acb_confirm_btn;
      AppCompatButton acbConfirmBtn = rootView.findViewById(id);
      if (acbConfirmBtn == null) {
        break missingId;
      }

      id = R.id.collisionView;
      CollisionView collisionView = rootView.findViewById(id);
      if (collisionView == null) {
        break missingId;
      }

      id = R.id.create_group_title;
      ConstraintLayout createGroupTitle = rootView.findViewById(id);
      if (createGroupTitle == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = rootView.findViewById(id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_invite_count;
      TextView tvInviteCount = rootView.findViewById(id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      // Looked up as a plain View because only its presence is checked here; the view itself is
      // handed to ViewChatToolbarBinding.bind on the next step.
      View viewConversationToolbar = rootView.findViewById(id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // Runs only after the included view is found. Nothing here catches exceptions, so anything
      // thrown by that bind call propagates out of this method unchanged.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentGroupCreateBinding((LinearLayout) rootView, acbConfirmBtn, collisionView,
          createGroupTitle, llToolbarContainer, rongContent, rvFriendList, tvClear, tvInviteCount,
          binding_viewConversationToolbar);
    }
    // Reached only through a break; getResourceName gives the "package:id/name" form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
