/*
 * Binds a chat entry whose FrameLayout root holds a circular icon and two labels. Both inflate
 * overloads end in bind, which finds iv_icon, tv_chat and tv_name in turn and throws with the name
 * of the first one absent, so a returned binding never holds a null view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.common.widget.CircleImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBoomSheetChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView name;

  public ItemBoomSheetChatBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView icon,
      @NonNull TextView chat, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.chat = chat;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoomSheetChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoomSheetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the addView below the only attach, so the view is never added to
    // parent twice; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_boom_sheet_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoomSheetChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. If tv_chat is
      // absent, the thrown message names tv_chat and tv_name is not looked up.
      id = R.id.iv_icon;
      CircleImageView icon = (CircleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chat = (TextView) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemBoomSheetChatBinding((FrameLayout) rootView, icon, chat, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
