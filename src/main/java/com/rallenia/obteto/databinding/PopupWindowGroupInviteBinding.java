/*
 * Gives typed access to the six required views of the popup_window_group_invite layout: three
 * image views and three text views under a ConstraintLayout root. Callers get an instance from an
 * inflate overload, which inflates the layout and hands its root to bind, or they call bind on a
 * root they already hold. bind checks the ids one after another in a fixed order. The first absent
 * id ends the search and is named in a NullPointerException; the private constructor is called
 * only when all six are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PopupWindowGroupInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgGroupChat;

  @NonNull
  public final AppCompatImageView ivGroupAvatar;

  @NonNull
  public final AppCompatImageView ivGroupChatClose;

  @NonNull
  public final TextView tvGroupChatInviteGroupName;

  @NonNull
  public final TextView tvGroupChatInviteInvitorNickname;

  /**
   * Declared as AppCompatTextView while the other two text fields are plain TextView, so the view
   * under this id must be that type or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvGroupChatInviteInvitorOperation;

  private PopupWindowGroupInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgGroupChat, @NonNull AppCompatImageView ivGroupAvatar,
      @NonNull AppCompatImageView ivGroupChatClose, @NonNull TextView tvGroupChatInviteGroupName,
      @NonNull TextView tvGroupChatInviteInvitorNickname,
      @NonNull AppCompatTextView tvGroupChatInviteInvitorOperation) {
    this.rootView = rootView;
    this.ivBgGroupChat = ivBgGroupChat;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivGroupChatClose = ivGroupChatClose;
    this.tvGroupChatInviteGroupName = tvGroupChatInviteGroupName;
    this.tvGroupChatInviteInvitorNickname = tvGroupChatInviteInvitorNickname;
    this.tvGroupChatInviteInvitorOperation = tvGroupChatInviteInvitorOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root, not parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.popup_window_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGroupInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; for
    // example, if the avatar is found but iv_group_chat_close is not, the message names
    // iv_group_chat_close and the text views are never searched.
    missingId: {
      id = R.id.iv_bg_group_chat;
      AppCompatImageView ivBgGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGroupChat == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      AppCompatImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_close;
      AppCompatImageView ivGroupChatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChatClose == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_invite_group_name;
      TextView tvGroupChatInviteGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatInviteGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_invite_invitor_nickname;
      TextView tvGroupChatInviteInvitorNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatInviteInvitorNickname == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_invite_invitor_operation;
      AppCompatTextView tvGroupChatInviteInvitorOperation =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatInviteInvitorOperation == null) {
        break missingId;
      }

      return new PopupWindowGroupInviteBinding((ConstraintLayout) rootView, ivBgGroupChat,
          ivGroupAvatar, ivGroupChatClose, tvGroupChatInviteGroupName,
          tvGroupChatInviteInvitorNickname, tvGroupChatInviteInvitorOperation);
    }
    // getResourceName gives the package-qualified name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
