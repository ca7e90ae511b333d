/*
 * Binds item_vip_chat_background_msg: a LinearLayout root with an AppCompatImageView and a
 * TextView. bind finds the two children by ID. It exposes the root twice, through getRoot and the
 * llyRoot field, so both refer to the same view.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ItemVipChatBackgroundMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  /**
   * Never looked up by ID; bind fills it from the root itself.
   */
  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final TextView tvVipContent;

  private ItemVipChatBackgroundMsgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVipIcon, @NonNull LinearLayout llyRoot,
      @NonNull TextView tvVipContent) {
    this.rootView = rootView;
    this.ivVipIcon = ivVipIcon;
    this.llyRoot = llyRoot;
    this.tvVipContent = tvVipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipChatBackgroundMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipChatBackgroundMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_chat_background_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipChatBackgroundMsgBinding bind(@NonNull View rootView) {
    int id;
    // Only ivVipIcon and tvVipContent can trigger the missing-view exception; llyRoot needs no
    // lookup.
    missingId: {
      id = R.id.ivVipIcon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // The root layout itself is the llyRoot view.
      LinearLayout llyRoot = (LinearLayout) rootView;

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same instance as llyRoot, so a change made
      // through either field shows in the other.
      return new ItemVipChatBackgroundMsgBinding((LinearLayout) rootView, ivVipIcon, llyRoot,
          tvVipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
