/*
 * Binds the item_select_activity_group_chat layout, a ConstraintLayout root with an EditText, an
 * image, a RelativeLayout, a RoundFrameLayout and a text view, to public fields. Both inflate
 * overloads reach bind, the single place where instances are made, and bind gives up on the first
 * child it cannot find, reporting that child's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;

public final class ItemSelectActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emojiAvatar;

  @NonNull
  public final AppCompatImageView groupChatRightIcon;

  @NonNull
  public final RelativeLayout ivHeaderIcon;

  @NonNull
  public final RoundFrameLayout rcExtEmojiIcon;

  @NonNull
  public final TextView tvUserName;

  /**
   * The root and all five views come from bind and were checked for null there; the constructor
   * itself does no checking.
   */
  private ItemSelectActivityGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emojiAvatar, @NonNull AppCompatImageView groupChatRightIcon,
      @NonNull RelativeLayout ivHeaderIcon, @NonNull RoundFrameLayout rcExtEmojiIcon,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.emojiAvatar = emojiAvatar;
    this.groupChatRightIcon = groupChatRightIcon;
    this.ivHeaderIcon = ivHeaderIcon;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's ConstraintLayout even
    // when parent is given; parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_select_activity_group_chat, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectActivityGroupChatBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.emoji_avatar;
      // The view is matched by id only; if the view under emoji_avatar is not an EditText, the
      // assignment throws ClassCastException.
      EditText emojiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emojiAvatar == null) {
        break missingId;
      }

      id = R.id.group_chat_right_icon;
      AppCompatImageView groupChatRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      // Under this id the binding expects a RelativeLayout, not an image view.
      RelativeLayout ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundFrameLayout rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSelectActivityGroupChatBinding((ConstraintLayout) rootView, emojiAvatar,
          groupChatRightIcon, ivHeaderIcon, rcExtEmojiIcon, tvUserName);
    }
    // Example: if four views are found but tv_user_name is absent, id is left at tv_user_name, so
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
