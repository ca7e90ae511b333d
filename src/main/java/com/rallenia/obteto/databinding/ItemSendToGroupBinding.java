/*
 * Holds typed references to the item_send_to_group layout: a RelativeLayout root with a select
 * CheckBox, a GroupChatHeaderView avatar and a nickname TextView. Both inflate overloads expand
 * the layout and pass its root to bind, which looks up each child by id and builds the holder.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.local.view.GroupChatHeaderView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSendToGroupBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CheckBox selectBox;

  public final GroupChatHeaderView avatar;

  public final TextView nickname;

  public ItemSendToGroupBinding(RelativeLayout rootView, CheckBox selectBox,
      GroupChatHeaderView avatar, TextView nickname) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.avatar = avatar;
    this.nickname = nickname;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSendToGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSendToGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_send_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSendToGroupBinding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      // id is reassigned before each lookup, so after a break it names the view that failed. For
      // example, if cb_select is found but iv_avatar is absent, the message ends in id/iv_avatar.
      id = R.id.cb_select;
      CheckBox selectBox = (CheckBox) rootView.findViewById(id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      GroupChatHeaderView avatar = (GroupChatHeaderView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new ItemSendToGroupBinding((RelativeLayout) rootView, selectBox, avatar, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
