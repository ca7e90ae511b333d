/*
 * Binds the profile activity-group layout to typed fields: a RelativeLayout root with an emoji
 * text view and a RoundFrameLayout. Both inflate overloads end in bind. bind checks emoji_avatar
 * first and rc_ext_emoji_icon second, and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;

public final class LayoutProfileActivityGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emojiAvatar;

  @NonNull
  public final RoundFrameLayout rcExtEmojiIcon;

  private LayoutProfileActivityGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emojiAvatar, @NonNull RoundFrameLayout rcExtEmojiIcon) {
    this.rootView = rootView;
    this.emojiAvatar = emojiAvatar;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is detached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileActivityGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_avatar;
      TextView emojiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emojiAvatar == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundFrameLayout rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails with
      // ClassCastException rather than with the missing-ID message.
      return new LayoutProfileActivityGroupBinding((RelativeLayout) rootView, emojiAvatar,
          rcExtEmojiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
