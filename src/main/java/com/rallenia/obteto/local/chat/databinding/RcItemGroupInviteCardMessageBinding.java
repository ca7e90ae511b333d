/*
 * Binds the group invite card item layout, holding typed references to its root LinearLayout and
 * six named views. Both inflate overloads create the view tree without attaching it and hand it to
 * bind. bind looks up each required child by ID in a fixed order and builds the holder only if
 * every one is found. The first missing child ends the lookup and is reported by its resource name
 * in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemGroupInviteCardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcGroupInviteCard;

  @NonNull
  public final TextView rcGroupInviteTopHint;

  @NonNull
  public final TextView rcGroupName;

  @NonNull
  public final TextView rcGroupTime;

  @NonNull
  public final TextView rcGroupTitle;

  /**
   * Same object as the root view. It is taken by cast rather than by lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public static RcItemGroupInviteCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInviteCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_group_invite_card_message, parent, false);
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

  private RcItemGroupInviteCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcGroupInviteCard, @NonNull TextView rcGroupInviteTopHint,
      @NonNull TextView rcGroupName, @NonNull TextView rcGroupTime, @NonNull TextView rcGroupTitle,
      @NonNull LinearLayout rcLayout, @NonNull FrameLayout rlContent) {
    this.rootView = rootView;
    this.rcGroupInviteCard = rcGroupInviteCard;
    this.rcGroupInviteTopHint = rcGroupInviteTopHint;
    this.rcGroupName = rcGroupName;
    this.rcGroupTime = rcGroupTime;
    this.rcGroupTitle = rcGroupTitle;
    this.rcLayout = rcLayout;
    this.rlContent = rlContent;
  }

  @NonNull
  public static RcItemGroupInviteCardMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so after any break it names the first view that was
    // not found. For example, if rc_group_name is absent, the card and the top hint resolve, the
    // break leaves id at R.id.rc_group_name, and the message names that resource.
    missingId: {
      id = R.id.rc_group_invite_card;
      LinearLayout rcGroupInviteCard = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupInviteCard == null) {
        break missingId;
      }

      id = R.id.rc_group_invite_top_hint;
      TextView rcGroupInviteTopHint = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupInviteTopHint == null) {
        break missingId;
      }

      id = R.id.rc_group_name;
      TextView rcGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupName == null) {
        break missingId;
      }

      id = R.id.rc_group_time;
      TextView rcGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupTime == null) {
        break missingId;
      }

      id = R.id.rc_group_title;
      TextView rcGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupTitle == null) {
        break missingId;
      }

      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rl_content;
      FrameLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new RcItemGroupInviteCardMessageBinding((LinearLayout) rootView, rcGroupInviteCard,
          rcGroupInviteTopHint, rcGroupName, rcGroupTime, rcGroupTitle, rcLayout, rlContent);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
