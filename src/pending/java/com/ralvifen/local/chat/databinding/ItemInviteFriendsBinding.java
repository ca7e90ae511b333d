/*
 * Keeps typed references to the root and five child views of one invite-friends row so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all are found.
 * bind also works on a tree inflated elsewhere.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemInviteFriendsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Non-null when built through bind, which throws before construction if any lookup fails; the
   * constructor itself checks nothing.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMustSelect;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vItem;

  public ItemInviteFriendsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivMustSelect,
      @NonNull TextView tvNickname, @NonNull View vItem) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.ivMustSelect = ivMustSelect;
    this.tvNickname = tvNickname;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mustSelect;
      AppCompatImageView ivMustSelect = rootView.findViewById(id);
      if (ivMustSelect == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_item;
      View vItem = rootView.findViewById(id);
      if (vItem == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a RelativeLayout throws ClassCastException, and only
      // after all five lookups succeed.
      return new ItemInviteFriendsBinding((RelativeLayout) rootView, cbSelect, ivAvatar,
          ivMustSelect, tvNickname, vItem);
    }
    // For example, if cb_select is found but iv_avatar is not, id still holds the iv_avatar id, so
    // the message names that entry and the remaining three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
