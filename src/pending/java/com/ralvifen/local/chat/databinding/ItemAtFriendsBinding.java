/*
 * Binds the item_at_friends layout: a ConstraintLayout root holding three ImageViews, a
 * RelativeLayout and a TextView, each found by id. inflate builds the layout, adds it to a parent
 * if asked, and hands it to bind. bind checks each id in order and throws a NullPointerException
 * naming the first one absent; otherwise it passes all the views to the constructor. The root is
 * cast only in the constructor call, after every lookup has succeeded.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAtFriendsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivAtFriendsIcon;

  /**
   * This field is found under the id iv_at_friends_icon_seleted, which is spelled differently from
   * the field name; search for that id when editing the layout.
   */
  public final ImageView ivAtFriendsIconSelected;

  public final ImageView ivAtFriendsSelected;

  public final RelativeLayout rlAtFriends;

  public final TextView tvAtFriendsRemark;

  public ItemAtFriendsBinding(ConstraintLayout rootView,
      ImageView ivAtFriendsIcon, ImageView ivAtFriendsIconSelected,
      ImageView ivAtFriendsSelected, RelativeLayout rlAtFriends,
      TextView tvAtFriendsRemark) {
    this.rootView = rootView;
    this.ivAtFriendsIcon = ivAtFriendsIcon;
    this.ivAtFriendsIconSelected = ivAtFriendsIconSelected;
    this.ivAtFriendsSelected = ivAtFriendsSelected;
    this.rlAtFriends = rlAtFriends;
    this.tvAtFriendsRemark = tvAtFriendsRemark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAtFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, because true would make inflate return
   * parent and bind would search parent instead of the layout root. Attachment is done afterwards,
   * and only when asked.
   */
  public static ItemAtFriendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_at_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws at the first findViewById, and the first id that is absent stops the
   * search.
   */
  public static ItemAtFriendsBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_at_friends_icon;
      ImageView ivAtFriendsIcon = rootView.findViewById(id);
      if (ivAtFriendsIcon == null) {
        break missingId;
      }

      id = R.id.iv_at_friends_icon_seleted;
      ImageView ivAtFriendsIconSelected = rootView.findViewById(id);
      if (ivAtFriendsIconSelected == null) {
        break missingId;
      }

      id = R.id.iv_at_friends_selected;
      ImageView ivAtFriendsSelected = rootView.findViewById(id);
      if (ivAtFriendsSelected == null) {
        break missingId;
      }

      id = R.id.rl_at_friends;
      RelativeLayout rlAtFriends = rootView.findViewById(id);
      if (rlAtFriends == null) {
        break missingId;
      }

      id = R.id.tv_at_friends_remark;
      TextView tvAtFriendsRemark = rootView.findViewById(id);
      if (tvAtFriendsRemark == null) {
        break missingId;
      }

      // The cast happens here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all five lookups have succeeded.
      return new ItemAtFriendsBinding((ConstraintLayout) rootView, ivAtFriendsIcon,
          ivAtFriendsIconSelected, ivAtFriendsSelected, rlAtFriends, tvAtFriendsRemark);
    }
    // Reached only through a break. For example, if rl_at_friends is missing, the three ImageViews
    // were found, id holds R.id.rl_at_friends, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
