/*
 * Binds the rc_ext_emoji_pager layout: a RelativeLayout root holding a delete button and a
 * RecyclerView. The inflate overloads build the tree and hand it to bind. bind requires both
 * children and names the first missing one in a NullPointerException.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Emoji 页面绑定，承载表情列表与删除按钮
 */
public final class RcExtEmojiPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under btn_delete_emoji and typed as LinearLayout, so the view under that id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout deleteButton;

  /**
   * Found under rv_emoji; the binding sets neither an adapter nor a layout manager, so the caller
   * must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView emojiList;

  public RcExtEmojiPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteButton,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete button is checked first, so if both ids are missing, the error names
      // btn_delete_emoji.
      id = R.id.btn_delete_emoji;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView emojiList = rootView.findViewById(id);
      if (emojiList == null) {
        break missingId;
      }

      return new RcExtEmojiPagerBinding((RelativeLayout) rootView, deleteButton, emojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
