/*
 * Gives typed access to the item_activity_group_member_horizontal layout: a RelativeLayout root
 * holding five child views. The inflate overloads inflate that layout and pass it to bind, and
 * bind can also wrap a tree the caller already has. bind looks up the five children in a fixed
 * order and throws naming the first one it cannot find. Otherwise it returns a binding that only
 * stores the references.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;

public final class ItemActivityGroupMemberHorizontalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  @NonNull
  public final AppCompatTextView actvMemberName;

  /**
   * Typed as EditText, so callers get its editable-text API directly from the binding.
   */
  @NonNull
  public final EditText emojiAvatar;

  /**
   * Typed with its own layout class from an imported library, so its methods are reachable without
   * a cast.
   */
  @NonNull
  public final RoundFrameLayout rcExtEmojiIcon;

  @NonNull
  public final RelativeLayout tagProfile;

  public ItemActivityGroupMemberHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn, @NonNull AppCompatTextView actvMemberName,
      @NonNull EditText emojiAvatar, @NonNull RoundFrameLayout rcExtEmojiIcon,
      @NonNull RelativeLayout tagProfile) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.actvMemberName = actvMemberName;
    this.emojiAvatar = emojiAvatar;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.tagProfile = tagProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityGroupMemberHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as params, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityGroupMemberHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_activity_group_member_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityGroupMemberHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. If aciv_checked_btn and tag_profile are both missing,
      // aciv_checked_btn is the one reported.
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = rootView.findViewById(id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.actv_member_name;
      AppCompatTextView actvMemberName = rootView.findViewById(id);
      if (actvMemberName == null) {
        break missingId;
      }

      id = R.id.emoji_avatar;
      // Because the local is declared as EditText, a view of another class under this ID throws
      // ClassCastException here.
      EditText emojiAvatar = rootView.findViewById(id);
      if (emojiAvatar == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundFrameLayout rcExtEmojiIcon = rootView.findViewById(id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.tag_profile;
      RelativeLayout tagProfile = rootView.findViewById(id);
      if (tagProfile == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemActivityGroupMemberHorizontalBinding((RelativeLayout) rootView, acivCheckedBtn,
          actvMemberName, emojiAvatar, rcExtEmojiIcon, tagProfile);
    }
    // getResourceName turns the ID left by the failed lookup into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
