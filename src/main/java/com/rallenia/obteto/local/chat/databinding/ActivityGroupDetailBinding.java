/*
 * Holds typed references to the views of the group detail layout so that callers can use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind looks up each required child by id, wraps the included
 * toolbar in its own binding, and creates the instance through the private constructor. If any
 * required view is absent, bind stops at the first one and throws, so a returned binding always
 * has every field set.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.GroupChatMemberListView;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so code that works with any binding can reach the layout through getRoot.
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayoutCompat, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivInviteDestinationIcon;

  @NonNull
  public final AppCompatTextView actvClearAchtHistory;

  @NonNull
  public final AppCompatTextView actvComplain;

  @NonNull
  public final AppCompatTextView actvExitGroup;

  @NonNull
  public final AppCompatTextView actvGroupName;

  @NonNull
  public final AppCompatTextView atvGroupManager;

  @NonNull
  public final AppCompatTextView disband;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flUnity;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final LinearLayoutCompat llcGroupNameEdit;

  @NonNull
  public final LinearLayoutCompat llcInviteLayout;

  @NonNull
  public final RelativeLayout llcMessageDisturb;

  @NonNull
  public final AppCompatTextView llcNoticeEdit;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final GroupChatMemberListView rvGroupMember;

  @NonNull
  public final SwitchButton switchDisturb;

  @NonNull
  public final AppCompatTextView tvInviteFromWechat;

  /**
   * Not a view but the binding of the included toolbar layout, built in bind from the view with id
   * view_conversation_toolbar; the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent still
    // supplies layout parameters for the root, and inflate returns the layout's own root instead
    // of the parent, which is the view bind expects. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type rather than plain View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Private so that bind is the only way to obtain an instance, which happens only after every
   * view has been found; the constructor just stores its arguments.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivInviteDestinationIcon,
      @NonNull AppCompatTextView actvClearAchtHistory, @NonNull AppCompatTextView actvComplain,
      @NonNull AppCompatTextView actvExitGroup, @NonNull AppCompatTextView actvGroupName,
      @NonNull AppCompatTextView atvGroupManager, @NonNull AppCompatTextView disband,
      @NonNull View divider, @NonNull View dividerLine, @NonNull FrameLayout flUnity,
      @NonNull AppCompatTextView groupName, @NonNull LinearLayoutCompat llcGroupNameEdit,
      @NonNull LinearLayoutCompat llcInviteLayout, @NonNull RelativeLayout llcMessageDisturb,
      @NonNull AppCompatTextView llcNoticeEdit, @NonNull FrameLayout rongContent,
      @NonNull GroupChatMemberListView rvGroupMember, @NonNull SwitchButton switchDisturb,
      @NonNull AppCompatTextView tvInviteFromWechat,
      @NonNull ViewChatToolbarBinding viewConversationToolbar) {
    this.rootView = rootView;
    this.acivInviteDestinationIcon = acivInviteDestinationIcon;
    this.actvClearAchtHistory = actvClearAchtHistory;
    this.actvComplain = actvComplain;
    this.actvExitGroup = actvExitGroup;
    this.actvGroupName = actvGroupName;
    this.atvGroupManager = atvGroupManager;
    this.disband = disband;
    this.divider = divider;
    this.dividerLine = dividerLine;
    this.flUnity = flUnity;
    this.groupName = groupName;
    this.llcGroupNameEdit = llcGroupNameEdit;
    this.llcInviteLayout = llcInviteLayout;
    this.llcMessageDisturb = llcMessageDisturb;
    this.llcNoticeEdit = llcNoticeEdit;
    this.rongContent = rongContent;
    this.rvGroupMember = rvGroupMember;
    this.switchDisturb = switchDisturb;
    this.tvInviteFromWechat = tvInviteFromWechat;
    this.viewConversationToolbar = viewConversationToolbar;
  }

  /**
   * Builds a binding over a view tree that is already inflated, whether it came from inflate or
   * from elsewhere, as long as the tree matches this layout.
   */
  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found, for use on the error path.
    int id;
    // Each step assigns id before its lookup and breaks out on null. The lookups therefore run in
    // field order, and the first missing view ends the block without later views being searched.
    missingId: {
      id = R.id.aciv_invite_destination_icon;
      AppCompatImageView acivInviteDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivInviteDestinationIcon == null) {
        break missingId;
      }

      id = R.id.actv_clear_acht_history;
      AppCompatTextView actvClearAchtHistory = ViewBindings.findChildViewById(rootView, id);
      if (actvClearAchtHistory == null) {
        break missingId;
      }

      id = R.id.actv_complain;
      AppCompatTextView actvComplain = ViewBindings.findChildViewById(rootView, id);
      if (actvComplain == null) {
        break missingId;
      }

      id = R.id.actv_exit_group;
      AppCompatTextView actvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (actvExitGroup == null) {
        break missingId;
      }

      id = R.id.actv_group_name;
      AppCompatTextView actvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupName == null) {
        break missingId;
      }

      id = R.id.atv_group_manager;
      AppCompatTextView atvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (atvGroupManager == null) {
        break missingId;
      }

      id = R.id.disband;
      AppCompatTextView disband = ViewBindings.findChildViewById(rootView, id);
      if (disband == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = ViewBindings.findChildViewById(rootView, id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.group_name;
      AppCompatTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.llc_group_name_edit;
      LinearLayoutCompat llcGroupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llcGroupNameEdit == null) {
        break missingId;
      }

      id = R.id.llc_invite_layout;
      LinearLayoutCompat llcInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llcInviteLayout == null) {
        break missingId;
      }

      id = R.id.llc_message_disturb;
      RelativeLayout llcMessageDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llcMessageDisturb == null) {
        break missingId;
      }

      id = R.id.llc_notice_edit;
      AppCompatTextView llcNoticeEdit = ViewBindings.findChildViewById(rootView, id);
      if (llcNoticeEdit == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.rv_group_member;
      GroupChatMemberListView rvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMember == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      SwitchButton switchDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.tv_invite_from_wechat;
      AppCompatTextView tvInviteFromWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFromWechat == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and then bound as a separate layout, so its inner
      // views are checked and held by ViewChatToolbarBinding rather than by this class.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // The cast requires the root to be a LinearLayoutCompat; a tree with a different root type
      // fails here with a ClassCastException even when every child was found.
      return new ActivityGroupDetailBinding((LinearLayoutCompat) rootView,
          acivInviteDestinationIcon, actvClearAchtHistory, actvComplain, actvExitGroup,
          actvGroupName, atvGroupManager, disband, divider, dividerLine, flUnity, groupName,
          llcGroupNameEdit, llcInviteLayout, llcMessageDisturb, llcNoticeEdit, rongContent,
          rvGroupMember, switchDisturb, tvInviteFromWechat, binding_viewConversationToolbar);
    }
    // Reached only through a break. It converts the numeric id into its resource name, for example
    // the name of switch_disturb when that view is absent, so the message identifies the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout without a required id fails at bind time and
    // not later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
