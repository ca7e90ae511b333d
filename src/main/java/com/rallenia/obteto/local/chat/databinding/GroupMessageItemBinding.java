/*
 * Binds the group_message_item layout, whose ConstraintLayout root carries two text children, to
 * typed fields. Both inflate methods lead into bind. bind resolves the children in a fixed order
 * and throws NullPointerException naming the first id it cannot find, so callers never get a
 * partly filled binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class GroupMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final TextView tvItemGroupName;

  @NonNull
  public final TextView tvItemSetDisturb;

  private GroupMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcClContent, @NonNull TextView tvItemGroupName,
      @NonNull TextView tvItemSetDisturb) {
    this.rootView = rootView;
    this.rcClContent = rcClContent;
    this.tvItemGroupName = tvItemGroupName;
    this.tvItemSetDisturb = tvItemSetDisturb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The content field is the root itself, cast rather than searched for, because
      // findChildViewById looks only at descendants of the root. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rcClContent = (ConstraintLayout) rootView;

      id = R.id.tv_item_group_name;
      TextView tvItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_set_disturb;
      TextView tvItemSetDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSetDisturb == null) {
        break missingId;
      }

      return new GroupMessageItemBinding((ConstraintLayout) rootView, rcClContent, tvItemGroupName,
          tvItemSetDisturb);
    }
    // Reached only through a break, with id holding the last id tried. For example, a layout with
    // the name text but no disturb text fails on the second lookup, so the message names
    // tv_item_set_disturb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
