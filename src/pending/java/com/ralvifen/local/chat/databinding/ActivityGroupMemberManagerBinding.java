/*
 * Looks up the views of one layout once and keeps them as final fields. inflate creates the tree
 * unattached, optionally adds it to a parent, then hands the root to bind. bind finds each
 * required id in a fixed order, hands the included toolbar to ViewChatToolbarBinding.bind, and
 * calls the constructor only when every lookup succeeded. A ViewStub is kept as found, so the
 * caller decides when to expand it, and the first failed lookup makes bind throw with the missing
 * id's resource name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_group_member_manager, including a ViewStub that is held as the stub
 * itself and not inflated here.
 */
public final class ActivityGroupMemberManagerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbConfirmBtn;

  @NonNull
  public final FrameLayout flUnity;

  @NonNull
  public final LinearLayout llCannotInviteArea;

  @NonNull
  public final LinearLayout llInviteTitle;

  @NonNull
  public final LinearLayout llToolbarContainer;

  @NonNull
  public final LinearLayoutCompat llcFriendSelectBottomContainer;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final RecyclerView rvFriendListCannotInvite;

  @NonNull
  public final RecyclerView rvFriendListSelected;

  @NonNull
  public final TextView tvCannotInviteTitle;

  @NonNull
  public final TextView tvInviteTitle;

  /**
   * Holds a nested binding rather than a view; the toolbar's root is the view found under
   * view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Calling inflate on the stub replaces it in its parent, so after that this field refers to a
   * detached view.
   */
  @NonNull
  public final ViewStub vsNetworkError;

  /**
   * Takes the views without checking them. They must all come from the same inflated tree, as
   * bind() supplies.
   */
  public ActivityGroupMemberManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbConfirmBtn, @NonNull FrameLayout flUnity,
      @NonNull LinearLayout llCannotInviteArea, @NonNull LinearLayout llInviteTitle,
      @NonNull LinearLayout llToolbarContainer,
      @NonNull LinearLayoutCompat llcFriendSelectBottomContainer, @NonNull FrameLayout rongContent,
      @NonNull RecyclerView rvFriendList, @NonNull RecyclerView rvFriendListCannotInvite,
      @NonNull RecyclerView rvFriendListSelected, @NonNull TextView tvCannotInviteTitle,
      @NonNull TextView tvInviteTitle, @NonNull ViewChatToolbarBinding viewConversationToolbar,
      @NonNull ViewStub vsNetworkError) {
    // Each argument is stored unchanged; a null passed here would only show up later, when the
    // field is used.
    this.rootView = rootView;
    this.acbConfirmBtn = acbConfirmBtn;
    this.flUnity = flUnity;
    this.llCannotInviteArea = llCannotInviteArea;
    this.llInviteTitle = llInviteTitle;
    this.llToolbarContainer = llToolbarContainer;
    this.llcFriendSelectBottomContainer = llcFriendSelectBottomContainer;
    this.rongContent = rongContent;
    this.rvFriendList = rvFriendList;
    this.rvFriendListCannotInvite = rvFriendListCannotInvite;
    this.rvFriendListSelected = rvFriendListSelected;
    this.tvCannotInviteTitle = tvCannotInviteTitle;
    this.tvInviteTitle = tvInviteTitle;
    this.viewConversationToolbar = viewConversationToolbar;
    this.vsNetworkError = vsNetworkError;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityGroupMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attaching, parent only supplies layout params for the root; attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityGroupMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.activity_group_member_manager, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the root is already attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fourteen required ids plus the root cast. findViewById searches the root and all its
   * descendants, so each id can sit at any depth.
   */
  @NonNull
  public static ActivityGroupMemberManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the thrown message names the missing view.
    int id;
    // A break out of this labelled block skips the constructor call, while finishing the block
    // always returns, so only a missing view reaches the code after it.
    missingId: {
      id = R.id.acb_confirm_btn;
      // The generic findViewById result is cast on assignment; a view of another class under this
      // id throws ClassCastException here instead of breaking.
      AppCompatButton acbConfirmBtn = rootView.findViewById(id);
      if (acbConfirmBtn == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = rootView.findViewById(id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.ll_cannot_invite_area;
      LinearLayout llCannotInviteArea = rootView.findViewById(id);
      if (llCannotInviteArea == null) {
        break missingId;
      }

      id = R.id.ll_invite_title;
      LinearLayout llInviteTitle = rootView.findViewById(id);
      // Example: if ll_invite_title is absent, id still holds R.id.ll_invite_title at this break,
      // and the thrown message names that id.
      if (llInviteTitle == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = rootView.findViewById(id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.llc_friend_select_bottom_container;
      LinearLayoutCompat llcFriendSelectBottomContainer = rootView.findViewById(id);
      if (llcFriendSelectBottomContainer == null) {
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

      id = R.id.rv_friend_list_cannot_invite;
      RecyclerView rvFriendListCannotInvite = rootView.findViewById(id);
      if (rvFriendListCannotInvite == null) {
        break missingId;
      }

      id = R.id.rv_friend_list_selected;
      RecyclerView rvFriendListSelected = rootView.findViewById(id);
      if (rvFriendListSelected == null) {
        break missingId;
      }

      id = R.id.tv_cannot_invite_title;
      TextView tvCannotInviteTitle = rootView.findViewById(id);
      if (tvCannotInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = rootView.findViewById(id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // Binding the included toolbar here means its failures surface before vs_network_error is
      // checked.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // A ViewStub removes itself from the tree once inflated. Binding a tree where the stub was
      // already inflated therefore fails at this lookup.
      id = R.id.vs_network_error;
      // The stub is the last lookup, so a missing stub is reported only after every other view and
      // the toolbar binding have succeeded.
      ViewStub vsNetworkError = rootView.findViewById(id);
      if (vsNetworkError == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ActivityGroupMemberManagerBinding((ConstraintLayout) rootView, acbConfirmBtn,
          flUnity, llCannotInviteArea, llInviteTitle, llToolbarContainer, llcFriendSelectBottomContainer,
          rongContent, rvFriendList, rvFriendListCannotInvite, rvFriendListSelected, tvCannotInviteTitle,
          tvInviteTitle, binding_viewConversationToolbar, vsNetworkError);
    }
    // If the id cannot be resolved, getResourceName throws Resources.NotFoundException before this
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the resource name in package:type/entry form appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
