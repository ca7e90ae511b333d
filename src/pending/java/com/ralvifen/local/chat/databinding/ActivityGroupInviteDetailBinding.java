/*
 * Gathers the required views of the activity_group_invite_detail layout, among them two buttons, a
 * RecyclerView and the included toolbar, into one object of final fields. inflate builds the
 * layout and passes its root to bind. bind looks up each id in a fixed order and throws at the
 * first one missing, so a returned object always has every field set.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupInviteDetailBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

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
   * Holds the toolbar's nested binding, not a view; its root is the view found under
   * view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  /**
   * Stores the arguments as they are. The null checks happen only in bind.
   */
  public ActivityGroupInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnIgnore,
      @NonNull TextView createGroupTips, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flUnity, @NonNull LinearLayout llBtn, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llOvertime, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvInvalid, @NonNull TextView tvLeftTime, @NonNull TextView tvOverTimeTips,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView,
    // and a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_group_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInviteDetailBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id here first, so an early exit from the block leaves the id of the
    // view that was not found.
    int id;
    // Any break skips the return and falls through to the exception code after the block.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      MaterialButton btnIgnore = rootView.findViewById(id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.create_group_tips;
      TextView createGroupTips = rootView.findViewById(id);
      if (createGroupTips == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_unity;
      FrameLayout flUnity = rootView.findViewById(id);
      if (flUnity == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_overtime;
      LinearLayout llOvertime = rootView.findViewById(id);
      if (llOvertime == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      // RecyclerView is found like any other view; this binding sets no adapter or layout manager
      // on it.
      RecyclerView rvMemberList = rootView.findViewById(id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = rootView.findViewById(id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_over_time_tips;
      TextView tvOverTimeTips = rootView.findViewById(id);
      if (tvOverTimeTips == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = rootView.findViewById(id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // Nested bind on the included toolbar; it does its own lookups and may throw for ids missing
      // inside it.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // ClassCastException if the given root is not a LinearLayout.
      return new ActivityGroupInviteDetailBinding((LinearLayout) rootView, btnAccept, btnIgnore,
          createGroupTips, flBottom, flUnity, llBtn, llNormal, llOvertime, rvMemberList, tvInvalid,
          tvLeftTime, tvOverTimeTips, binding_viewConversationToolbar);
    }
    // Turns the int id into a package:type/entry name, ending in id/btn_accept, for example, when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
