/*
 * Binds the item_select_group_chat layout to typed fields for an ImageView, a GroupChatHeaderView
 * and a text view under a ConstraintLayout root. Inflation always goes through bind, which looks
 * up the three ids in order and throws on the first one missing.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.GroupChatHeaderView;

public final class ItemSelectGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupChatRightIcon;

  @NonNull
  public final GroupChatHeaderView ivHeaderIcon;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives only views that bind has already found, so no field is null once the binding is
   * constructed.
   */
  private ItemSelectGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupChatRightIcon, @NonNull GroupChatHeaderView ivHeaderIcon,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.groupChatRightIcon = groupChatRightIcon;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the check below so the
    // returned root stays the layout root.
    View root = inflater.inflate(R.layout.item_select_group_chat, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupChatBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.group_chat_right_icon;
      ImageView groupChatRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      // The declared type here is GroupChatHeaderView; a view of another class under this id
      // throws ClassCastException on assignment.
      GroupChatHeaderView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSelectGroupChatBinding((ConstraintLayout) rootView, groupChatRightIcon,
          ivHeaderIcon, tvUserName);
    }
    // Example: if iv_header_icon is absent, id still holds it when the block is left, so that
    // resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
