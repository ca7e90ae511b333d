/*
 * Gathers the required views of the activity_group_detail layout into one object of final fields,
 * so callers reach each widget without their own lookups. Callers either use inflate, which builds
 * the layout and passes its root to bind, or call bind on a tree that is already inflated. bind
 * looks up each id in a fixed order, wraps the included toolbar in its own binding, and throws at
 * the first id it cannot find. A returned object therefore has every field set, and no field
 * changes after construction.
 */
package com.ralvifen.local.chat.databinding;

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

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.GroupChatMemberListView;
import com.ralvifen.local.widget.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Top view of the layout: the same object bind received, cast to LinearLayoutCompat. getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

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
   * Holds the toolbar's own binding rather than a view; that binding's root is the view found
   * under view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Only stores its arguments. The null checks happen in bind, so code that calls this constructor
   * directly must supply every view itself.
   */
  public ActivityGroupDetailBinding(@NonNull LinearLayoutCompat rootView,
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view bind was given, so an activity can pass it to setContentView and still
    // use the fields.
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params. Attaching is left to the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so that when the block is left early it still names the view
    // that was absent.
    int id;
    // A break jumps past the return to the error code after the block, so reaching the return
    // means every lookup found its view.
    missingId: {
      // Lookups stop at the first null, so only the first missing id in this order is reported,
      // even if several are absent.
      id = R.id.aciv_invite_destination_icon;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth in
      // the layout.
      AppCompatImageView acivInviteDestinationIcon = rootView.findViewById(id);
      if (acivInviteDestinationIcon == null) {
        break missingId;
      }

      id = R.id.actv_clear_acht_history;
      AppCompatTextView actvClearAchtHistory = rootView.findViewById(id);
      if (actvClearAchtHistory == null) {
        break missingId;
      }

      id = R.id.actv_complain;
      AppCompatTextView actvComplain = rootView.findViewById(id);
      if (actvComplain == null) {
        break missingId;
      }

      id = R.id.actv_exit_group;
      AppCompatTextView actvExitGroup = rootView.findViewById(id);
      if (actvExitGroup == null) {
        break missingId;
      }

      id = R.id.actv_group_name;
      AppCompatTextView actvGroupName = rootView.findViewById(id);
      if (actvGroupName == null) {
        break missingId;
      }

      id = R.id.atv_group_manager;
      AppCompatTextView atvGroupManager = rootView.findViewById(id);
      if (atvGroupManager == null) {
        break missingId;
      }

      id = R.id.disband;
      AppCompatTextView disband = rootView.findViewById(id);
      if (disband == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = rootView.findViewById(id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.group_name;
      AppCompatTextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.llc_group_name_edit;
      LinearLayoutCompat llcGroupNameEdit = rootView.findViewById(id);
      if (llcGroupNameEdit == null) {
        break missingId;
      }

      id = R.id.llc_invite_layout;
      LinearLayoutCompat llcInviteLayout = rootView.findViewById(id);
      if (llcInviteLayout == null) {
        break missingId;
      }

      id = R.id.llc_message_disturb;
      RelativeLayout llcMessageDisturb = rootView.findViewById(id);
      if (llcMessageDisturb == null) {
        break missingId;
      }

      id = R.id.llc_notice_edit;
      AppCompatTextView llcNoticeEdit = rootView.findViewById(id);
      if (llcNoticeEdit == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.rv_group_member;
      GroupChatMemberListView rvGroupMember = rootView.findViewById(id);
      if (rvGroupMember == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      SwitchButton switchDisturb = rootView.findViewById(id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.tv_invite_from_wechat;
      AppCompatTextView tvInviteFromWechat = rootView.findViewById(id);
      if (tvInviteFromWechat == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = rootView.findViewById(id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain view and handed to ViewChatToolbarBinding.bind,
      // which does its own lookups inside it and can throw for its own missing ids.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat, for
      // example when bind is called on a child view instead of the layout root.
      return new ActivityGroupDetailBinding((LinearLayoutCompat) rootView,
          acivInviteDestinationIcon, actvClearAchtHistory, actvComplain, actvExitGroup, actvGroupName,
          atvGroupManager, disband, divider, dividerLine, flUnity, groupName, llcGroupNameEdit,
          llcInviteLayout, llcMessageDisturb, llcNoticeEdit, rongContent, rvGroupMember, switchDisturb,
          tvInviteFromWechat, binding_viewConversationToolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, ending in
    // id/disband, for example, when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the rule that every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
