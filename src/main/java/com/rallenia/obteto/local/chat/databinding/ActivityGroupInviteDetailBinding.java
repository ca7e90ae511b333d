/*
 * Holds typed references to the views of the group invite detail layout, including both the normal
 * and the overtime sections and the accept and ignore buttons. The inflate overloads create the
 * view tree and pass it to bind. bind resolves every required child by id in a fixed order and
 * binds the included toolbar separately. It either returns a fully populated binding or throws,
 * naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.local.chat.R;

public final class ActivityGroupInviteDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnIgnore;

  @NonNull
  public final TextView createGroupTips;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flUnity;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llOvertime;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvOverTimeTips;

  /**
   * Binding of the included toolbar layout rather than a single view; bind creates it from the
   * view with id view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  @NonNull
  public static ActivityGroupInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root and not the parent;
    // the parent, if given, still supplies layout parameters, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_group_invite_detail, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, and only once every view is found, so all fields are non-null; the
   * constructor performs no checks itself.
   */
  private ActivityGroupInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnIgnore,
      @NonNull TextView createGroupTips, @NonNull FrameLayout flBottom, @NonNull FrameLayout flUnity,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llNormal, @NonNull LinearLayout llOvertime,
      @NonNull RecyclerView rvMemberList, @NonNull TextView tvInvalid, @NonNull TextView tvLeftTime,
      @NonNull TextView tvOverTimeTips,
      @NonNull ViewChatToolbarBinding viewConversationToolbar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnIgnore = btnIgnore;
    this.createGroupTips = createGroupTips;
    this.flBottom = flBottom;
    this.flUnity = flUnity;
    this.llBtn = llBtn;
    this.llNormal = llNormal;
    this.llOvertime = llOvertime;
    this.rvMemberList = rvMemberList;
    this.tvInvalid = tvInvalid;
    this.tvLeftTime = tvLeftTime;
    this.tvOverTimeTips = tvOverTimeTips;
    this.viewConversationToolbar = viewConversationToolbar;
  }

  @NonNull
  public static ActivityGroupInviteDetailBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block so the error path knows which id failed.
    int id;
    // Every lookup sets id first and breaks on null, so the first absent view in this order is the
    // one reported, and later lookups do not run.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      MaterialButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.create_group_tips;
      TextView createGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTips == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = ViewBindings.findChildViewById(rootView, id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_overtime;
      LinearLayout llOvertime = ViewBindings.findChildViewById(rootView, id);
      if (llOvertime == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_over_time_tips;
      TextView tvOverTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimeTips == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by its own binding, which manages the toolbar's inner views.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // Casting requires the root to be a LinearLayout; any other root type fails here even when
      // all children exist.
      return new ActivityGroupInviteDetailBinding((LinearLayout) rootView, btnAccept, btnIgnore,
          createGroupTips, flBottom, flUnity, llBtn, llNormal, llOvertime, rvMemberList, tvInvalid,
          tvLeftTime, tvOverTimeTips, binding_viewConversationToolbar);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
