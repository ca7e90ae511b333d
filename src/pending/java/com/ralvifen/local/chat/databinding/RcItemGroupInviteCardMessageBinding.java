/*
 * Gives typed access to the rc_item_group_invite_card_message layout: a LinearLayout root with
 * nine looked-up children, including a nested LinearLayout card, a FrameLayout, a RoundImageView
 * from the common widget package, two ImageViews and four TextViews. The static inflate overloads
 * build the view tree and pass it to bind, and bind is also the entry point for a tree that
 * already exists. Every path ends in the single constructor, so a returned binding never holds a
 * null field.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.common.widget.RoundImageView;
import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemGroupInviteCardMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubbleTail;

  /**
   * Found by id lookup, whereas rootLayout below is the root itself cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rcGroupInviteCard;

  @NonNull
  public final RoundImageView rcGroupInviteImage;

  @NonNull
  public final ImageView rcGroupInvitePeople;

  @NonNull
  public final TextView rcGroupInviteTopHint;

  @NonNull
  public final TextView rcGroupName;

  @NonNull
  public final TextView rcGroupTime;

  @NonNull
  public final TextView rcGroupTitle;

  /**
   * Always the same object as rootView, because bind sets it by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout rlContent;

  public RcItemGroupInviteCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubbleTail, @NonNull LinearLayout rcGroupInviteCard,
      @NonNull RoundImageView rcGroupInviteImage, @NonNull ImageView rcGroupInvitePeople,
      @NonNull TextView rcGroupInviteTopHint, @NonNull TextView rcGroupName,
      @NonNull TextView rcGroupTime, @NonNull TextView rcGroupTitle,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout rlContent) {
    this.rootView = rootView;
    this.ivBubbleTail = ivBubbleTail;
    this.rcGroupInviteCard = rcGroupInviteCard;
    this.rcGroupInviteImage = rcGroupInviteImage;
    this.rcGroupInvitePeople = rcGroupInvitePeople;
    this.rcGroupInviteTopHint = rcGroupInviteTopHint;
    this.rcGroupName = rcGroupName;
    this.rcGroupTime = rcGroupTime;
    this.rcGroupTitle = rcGroupTitle;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupInviteCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInviteCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build layout parameters for the root from
    // it; with attachToParent false, the returned root has no parent yet.
    View root = inflater.inflate(R.layout.rc_item_group_invite_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupInviteCardMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in order from iv_bubble_tail to rl_content, and whichever returns null
    // first ends the block, so a layout lacking both rc_group_time and rl_content reports only
    // rc_group_time.
    missingId: {
      id = R.id.iv_bubble_tail;
      ImageView ivBubbleTail = rootView.findViewById(id);
      if (ivBubbleTail == null) {
        break missingId;
      }

      id = R.id.rc_group_invite_card;
      LinearLayout rcGroupInviteCard = rootView.findViewById(id);
      if (rcGroupInviteCard == null) {
        break missingId;
      }

      id = R.id.rc_group_invite_image;
      RoundImageView rcGroupInviteImage = rootView.findViewById(id);
      if (rcGroupInviteImage == null) {
        break missingId;
      }

      id = R.id.rc_group_invite_people;
      ImageView rcGroupInvitePeople = rootView.findViewById(id);
      if (rcGroupInvitePeople == null) {
        break missingId;
      }

      id = R.id.rc_group_invite_top_hint;
      TextView rcGroupInviteTopHint = rootView.findViewById(id);
      if (rcGroupInviteTopHint == null) {
        break missingId;
      }

      id = R.id.rc_group_name;
      TextView rcGroupName = rootView.findViewById(id);
      if (rcGroupName == null) {
        break missingId;
      }

      id = R.id.rc_group_time;
      TextView rcGroupTime = rootView.findViewById(id);
      if (rcGroupTime == null) {
        break missingId;
      }

      id = R.id.rc_group_title;
      TextView rcGroupTitle = rootView.findViewById(id);
      if (rcGroupTitle == null) {
        break missingId;
      }

      // Sits between lookups but assigns no id, so a failed cast throws ClassCastException, and a
      // later failure on rl_content still reports rl_content correctly.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_content;
      FrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type, so a swap would compile but bind the wrong views.
      return new RcItemGroupInviteCardMessageBinding((LinearLayout) rootView, ivBubbleTail,
          rcGroupInviteCard, rcGroupInviteImage, rcGroupInvitePeople, rcGroupInviteTopHint,
          rcGroupName, rcGroupTime, rcGroupTitle, rootLayout, rlContent);
    }
    // Runs only after a break, with id naming the failed lookup; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
