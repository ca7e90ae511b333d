/*
 * Binds the rc_ext_emoji_item layout, whose FrameLayout root contains a TextView. The root is also
 * exposed as itemContainer, so both fields refer to the same view.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Emoji 列表项绑定
 */
public final class RcExtEmojiItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView emojiText;

  public RcExtEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemContainer, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the emoji text view exists.
    FrameLayout frameRoot = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.rc_ext_emoji_item;
      TextView emojiText = rootView.findViewById(id);
      if (emojiText == null) {
        break missingId;
      }
      // frameRoot is passed twice, so rootView and itemContainer are one object, and changing
      // padding or listeners through either affects the whole item.
      return new RcExtEmojiItemBinding(frameRoot, frameRoot, emojiText);
    }
    // Reachable only when rc_ext_emoji_item is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
