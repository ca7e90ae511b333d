/*
 * Binds the item_friend_member_online_list layout, a ConstraintLayout row with seven children: a
 * check button, a UserOnlineStatusHeaderView avatar, two icon ImageViews, an extra LinearLayout
 * and two name TextViews. Both inflate overloads create the row and delegate to bind. bind
 * resolves every child by id in the order the fields are declared, and throws naming the first id
 * it cannot find. It builds the binding only after all seven are present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemFriendMemberOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnProfileCheck;

  @NonNull
  public final UserOnlineStatusHeaderView profileAvatar;

  @NonNull
  public final ImageView profileBff;

  @NonNull
  public final LinearLayout profileExtra;

  @NonNull
  public final TextView profileNickName;

  @NonNull
  public final TextView profileNoteName;

  @NonNull
  public final ImageView profileVip;

  private ItemFriendMemberOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnProfileCheck,
      @NonNull UserOnlineStatusHeaderView profileAvatar, @NonNull ImageView profileBff,
      @NonNull LinearLayout profileExtra, @NonNull TextView profileNickName,
      @NonNull TextView profileNoteName, @NonNull ImageView profileVip) {
    this.rootView = rootView;
    this.btnProfileCheck = btnProfileCheck;
    this.profileAvatar = profileAvatar;
    this.profileBff = profileBff;
    this.profileExtra = profileExtra;
    this.profileNickName = profileNickName;
    this.profileNoteName = profileNoteName;
    this.profileVip = profileVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendMemberOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMemberOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's ConstraintLayout root while still applying the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_friend_member_online_list, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMemberOnlineListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure path can name the missing one.
    int id;
    // The lookups stop at the first missing view, so later views are never searched. If profileBff
    // and profileVip are both absent, id is R.id.profileBff when the block exits, and only that
    // name is reported.
    missingId: {
      id = R.id.btnProfileCheck;
      AppCompatImageView btnProfileCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileCheck == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      // The view with this id must be a UserOnlineStatusHeaderView or a subclass, or the
      // assignment throws ClassCastException.
      UserOnlineStatusHeaderView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileBff;
      ImageView profileBff = ViewBindings.findChildViewById(rootView, id);
      if (profileBff == null) {
        break missingId;
      }

      id = R.id.profileExtra;
      // profileExtra is typed as LinearLayout, so the view with this id in the layout must be a
      // LinearLayout or a subclass of it.
      LinearLayout profileExtra = ViewBindings.findChildViewById(rootView, id);
      if (profileExtra == null) {
        break missingId;
      }

      id = R.id.profileNickName;
      TextView profileNickName = ViewBindings.findChildViewById(rootView, id);
      if (profileNickName == null) {
        break missingId;
      }

      id = R.id.profileNoteName;
      TextView profileNoteName = ViewBindings.findChildViewById(rootView, id);
      if (profileNoteName == null) {
        break missingId;
      }

      id = R.id.profileVip;
      ImageView profileVip = ViewBindings.findChildViewById(rootView, id);
      if (profileVip == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. A root that is not a ConstraintLayout
      // fails on the cast.
      return new ItemFriendMemberOnlineListBinding((ConstraintLayout) rootView, btnProfileCheck,
          profileAvatar, profileBff, profileExtra, profileNickName, profileNoteName, profileVip);
    }
    // getResourceName turns the stored int id into its full resource name, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
