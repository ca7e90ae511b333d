/*
 * Binds the item_new_friend_applys layout, a ConstraintLayout root, to seven typed child fields.
 * Either inflate method produces the view tree, optionally adds it to the given parent, and hands
 * it to bind. bind resolves each child by resource ID in a fixed order and passes them with the
 * cast root to the private constructor. The first absent ID ends the lookups and is reported in a
 * NullPointerException. Instances hold only these final references.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class ItemNewFriendApplysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass at R.id.btn_new_friend_agree binds, a Button
   * included.
   */
  @NonNull
  public final TextView btnNewFriendAgree;

  /**
   * Declared as ImageView, so the view at R.id.btn_new_friend_ignore must be an ImageView or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnNewFriendIgnore;

  /**
   * Found by lookup below the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clNewFriendApplys;

  @NonNull
  public final TextView itemNewFriendsAdded;

  /**
   * The lookup result is cast to the RoundedImageView library type, so the layout must use that
   * class or a subclass at R.id.riv_new_friend.
   */
  @NonNull
  public final RoundedImageView rivNewFriend;

  @NonNull
  public final TextView tvNewFriendName;

  @NonNull
  public final TextView tvNewFriendRemarks;

  private ItemNewFriendApplysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNewFriendAgree, @NonNull ImageView btnNewFriendIgnore,
      @NonNull ConstraintLayout clNewFriendApplys, @NonNull TextView itemNewFriendsAdded,
      @NonNull RoundedImageView rivNewFriend, @NonNull TextView tvNewFriendName,
      @NonNull TextView tvNewFriendRemarks) {
    this.rootView = rootView;
    this.btnNewFriendAgree = btnNewFriendAgree;
    this.btnNewFriendIgnore = btnNewFriendIgnore;
    this.clNewFriendApplys = clNewFriendApplys;
    this.itemNewFriendsAdded = itemNewFriendsAdded;
    this.rivNewFriend = rivNewFriend;
    this.tvNewFriendName = tvNewFriendName;
    this.tvNewFriendRemarks = tvNewFriendRemarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFriendApplysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false. Attachment happens only through addView when
   * attachToParent is true, and that call throws NullPointerException if parent is null.
   */
  @NonNull
  public static ItemNewFriendApplysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_friend_applys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFriendApplysBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks here with id set to that view's
    // resource ID. Later views are not checked, so only one missing ID is reported per call.
    missingId: {
      id = R.id.btn_new_friend_agree;
      TextView btnNewFriendAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFriendAgree == null) {
        break missingId;
      }

      id = R.id.btn_new_friend_ignore;
      ImageView btnNewFriendIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFriendIgnore == null) {
        break missingId;
      }

      // findChildViewById does not test rootView itself, so this ID must belong to a descendant,
      // not the root.
      id = R.id.cl_new_friend_applys;
      ConstraintLayout clNewFriendApplys = ViewBindings.findChildViewById(rootView, id);
      if (clNewFriendApplys == null) {
        break missingId;
      }

      id = R.id.item_new_friends_added;
      TextView itemNewFriendsAdded = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendsAdded == null) {
        break missingId;
      }

      id = R.id.riv_new_friend;
      RoundedImageView rivNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (rivNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_name;
      TextView tvNewFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriendName == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_remarks;
      TextView tvNewFriendRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriendRemarks == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed. The arguments must
      // follow the constructor's order, and five of them share TextView or ConstraintLayout types
      // a swap would not catch.
      return new ItemNewFriendApplysBinding((ConstraintLayout) rootView, btnNewFriendAgree,
          btnNewFriendIgnore, clNewFriendApplys, itemNewFriendsAdded, rivNewFriend, tvNewFriendName,
          tvNewFriendRemarks);
    }
    // getResourceName expands the ID, for example to com.rallenia.obteto:id/tv_new_friend_remarks.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
