/*
 * Inflates item_horizontal_chat_list and binds its RelativeLayout root to a
 * UserOnlineStatusHeaderView and a TextView inside it. The inflate overloads create the view and
 * delegate to bind. bind resolves both children and builds the instance through the private
 * constructor, so no field is ever null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemHorizontalChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserOnlineStatusHeaderView ivChatListProfile;

  @NonNull
  public final TextView userName;

  @NonNull
  public static ItemHorizontalChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated against it; with attach
    // left false the call returns the root itself, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_horizontal_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemHorizontalChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull UserOnlineStatusHeaderView ivChatListProfile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivChatListProfile = ivChatListProfile;
    this.userName = userName;
  }

  @NonNull
  public static ItemHorizontalChatListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      // The resource id uses the underscored name iv_chatListProfile while the field is
      // ivChatListProfile. If iv_chatListProfile is absent the block exits here and userName is
      // not looked up.
      id = R.id.iv_chatListProfile;
      UserOnlineStatusHeaderView ivChatListProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivChatListProfile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemHorizontalChatListBinding((RelativeLayout) rootView, ivChatListProfile,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
