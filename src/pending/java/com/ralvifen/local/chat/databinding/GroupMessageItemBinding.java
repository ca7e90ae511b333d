/*
 * Binds the group_message_item layout, a ConstraintLayout root with two TextViews found by id, so
 * callers can set both texts without looking the views up again. inflate builds the layout and
 * delegates to bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class GroupMessageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and stores it under both
   * names.
   */
  public final ConstraintLayout rootFrame;

  public final TextView tvItemGroupName;

  public final TextView tvItemSetDisturb;

  public GroupMessageItemBinding(ConstraintLayout rootView,
      ConstraintLayout rootFrame, TextView tvItemGroupName,
      TextView tvItemSetDisturb) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.tvItemGroupName = tvItemGroupName;
    this.tvItemSetDisturb = tvItemSetDisturb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GroupMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMessageItemBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view is reported.
      ConstraintLayout rootFrame = (ConstraintLayout) rootView;

      id = R.id.tv_item_group_name;
      TextView tvItemGroupName = rootView.findViewById(id);
      if (tvItemGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_set_disturb;
      TextView tvItemSetDisturb = rootView.findViewById(id);
      if (tvItemSetDisturb == null) {
        break missingId;
      }

      return new GroupMessageItemBinding((ConstraintLayout) rootView, rootFrame, tvItemGroupName,
          tvItemSetDisturb);
    }
    // For example, if tv_item_set_disturb is absent while tv_item_group_name exists, id still
    // holds R.id.tv_item_set_disturb, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
