/*
 * Binds the stay_while_members_item layout, whose top view is a RelativeLayout, to six typed child
 * references. The inflate methods create the tree and pass it to bind. bind finds each child by
 * id, casts it and builds the binding only when all six are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class StayWhileMembersItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, and what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flyAddOrDel;

  @NonNull
  public final AppCompatImageView ivAddOrDel;

  @NonNull
  public final AppCompatImageView ivKickOut;

  @NonNull
  public final TextView membersNickname;

  @NonNull
  public final AppCompatImageView membersProfile;

  @NonNull
  public final RelativeLayout rlyProfile;

  public StayWhileMembersItemBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flyAddOrDel, @NonNull AppCompatImageView ivAddOrDel,
      @NonNull AppCompatImageView ivKickOut, @NonNull TextView membersNickname,
      @NonNull AppCompatImageView membersProfile, @NonNull RelativeLayout rlyProfile) {
    this.root = root;
    this.flyAddOrDel = flyAddOrDel;
    this.ivAddOrDel = ivAddOrDel;
    this.ivKickOut = ivKickOut;
    this.membersNickname = membersNickname;
    this.membersProfile = membersProfile;
    this.rlyProfile = rlyProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StayWhileMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayWhileMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens in the check below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R$layout.stay_while_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayWhileMembersItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Children are checked in field order: if both iv_kickOut and rly_profile were absent,
    // iv_kickOut would be reported.
    missingId: {
      id = R$id.fly_addOrDel;
      FrameLayout flyAddOrDel = (FrameLayout) rootView.findViewById(id);
      if (flyAddOrDel == null) {
        break missingId;
      }

      id = R$id.iv_addOrDel;
      AppCompatImageView ivAddOrDel = (AppCompatImageView) rootView.findViewById(id);
      if (ivAddOrDel == null) {
        break missingId;
      }

      id = R$id.iv_kickOut;
      AppCompatImageView ivKickOut = (AppCompatImageView) rootView.findViewById(id);
      if (ivKickOut == null) {
        break missingId;
      }

      id = R$id.members_nickname;
      TextView membersNickname = (TextView) rootView.findViewById(id);
      if (membersNickname == null) {
        break missingId;
      }

      id = R$id.members_profile;
      AppCompatImageView membersProfile = (AppCompatImageView) rootView.findViewById(id);
      if (membersProfile == null) {
        break missingId;
      }

      id = R$id.rly_profile;
      // Found by id like the others, so this may be a different RelativeLayout from the root
      // passed in as rootView.
      RelativeLayout rlyProfile = (RelativeLayout) rootView.findViewById(id);
      if (rlyProfile == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // raises ClassCastException here.
      return new StayWhileMembersItemBinding((RelativeLayout) rootView, flyAddOrDel, ivAddOrDel,
          ivKickOut, membersNickname, membersProfile, rlyProfile);
    }
    // Turns the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
