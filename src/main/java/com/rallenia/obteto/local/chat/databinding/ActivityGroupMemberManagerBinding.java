/*
 * Holds typed references to the views of the activity_group_member_manager layout, so callers use
 * fields instead of repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a root they already inflated. bind
 * resolves each child id in a fixed order. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find, so no instance ever holds a
 * null view. The toolbar area is held as a nested ViewChatToolbarBinding rather than as a raw
 * view.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * Instances are immutable: every reference is final and set once by the private constructor, so
 * the only ways to get one are inflate and bind.
 */
public final class ActivityGroupMemberManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Set from ViewChatToolbarBinding.bind, so callers reach the included toolbar's children through
   * this object rather than through a bare View.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Holds the stub itself. When a ViewStub is inflated, the platform replaces it in its parent, so
   * after that this field points at the detached stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub vsNetworkError;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityGroupMemberManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbConfirmBtn, @NonNull FrameLayout flUnity,
      @NonNull LinearLayout llCannotInviteArea, @NonNull LinearLayout llInviteTitle,
      @NonNull LinearLayout llToolbarContainer,
      @NonNull LinearLayoutCompat llcFriendSelectBottomContainer, @NonNull FrameLayout rongContent,
      @NonNull RecyclerView rvFriendList, @NonNull RecyclerView rvFriendListCannotInvite,
      @NonNull RecyclerView rvFriendListSelected, @NonNull TextView tvCannotInviteTitle,
      @NonNull TextView tvInviteTitle, @NonNull ViewChatToolbarBinding viewConversationToolbar,
      @NonNull ViewStub vsNetworkError) {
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
   * Returns the root narrowed to ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGroupMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. This way bind receives the
    // layout's own root, rather than the parent that the inflater returns when it attaches;
    // passing parent still lets the root pick up matching layout params.
    View root = inflater.inflate(R.layout.activity_group_member_manager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child. For example, if acb_confirm_btn resolves but fl_unity does
   * not, id still holds R.id.fl_unity at the break, the message names that resource, and the later
   * ids are never searched.
   */
  @NonNull
  public static ActivityGroupMemberManagerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.acb_confirm_btn;
      AppCompatButton acbConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (acbConfirmBtn == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = ViewBindings.findChildViewById(rootView, id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.ll_cannot_invite_area;
      LinearLayout llCannotInviteArea = ViewBindings.findChildViewById(rootView, id);
      if (llCannotInviteArea == null) {
        break missingId;
      }

      id = R.id.ll_invite_title;
      LinearLayout llInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTitle == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.llc_friend_select_bottom_container;
      LinearLayoutCompat llcFriendSelectBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcFriendSelectBottomContainer == null) {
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

      id = R.id.rv_friend_list_cannot_invite;
      RecyclerView rvFriendListCannotInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendListCannotInvite == null) {
        break missingId;
      }

      id = R.id.rv_friend_list_selected;
      RecyclerView rvFriendListSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendListSelected == null) {
        break missingId;
      }

      id = R.id.tv_cannot_invite_title;
      TextView tvCannotInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound separately. This step runs before
      // vs_network_error is checked, so whatever ViewChatToolbarBinding.bind does with its own
      // children happens first.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      id = R.id.vs_network_error;
      ViewStub vsNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkError == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityGroupMemberManagerBinding((ConstraintLayout) rootView, acbConfirmBtn,
          flUnity, llCannotInviteArea, llInviteTitle, llToolbarContainer, llcFriendSelectBottomContainer,
          rongContent, rvFriendList, rvFriendListCannotInvite, rvFriendListSelected,
          tvCannotInviteTitle, tvInviteTitle, binding_viewConversationToolbar, vsNetworkError);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
