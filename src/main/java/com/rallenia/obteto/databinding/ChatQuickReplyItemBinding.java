/*
 * Binds the chat_quick_reply_item layout, a LinearLayoutCompat root that holds an icon and a reply
 * text view. inflate builds the tree and passes it to bind, the only caller of the constructor.
 * bind returns an instance only when both children are found and otherwise throws with the missing
 * id's name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ChatQuickReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivQuickReplyIcon;

  @NonNull
  public final TextView tvReplyText;

  private ChatQuickReplyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivQuickReplyIcon, @NonNull TextView tvReplyText) {
    this.rootView = rootView;
    this.ivQuickReplyIcon = ivQuickReplyIcon;
    this.tvReplyText = tvReplyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the view is added after inflation, so bind
    // sees the same tree either way.
    View root = inflater.inflate(R.layout.chat_quick_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuickReplyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The icon is checked before the text, so when both are absent the message names
    // ivQuickReplyIcon.
    missingId: {
      id = R.id.ivQuickReplyIcon;
      AppCompatImageView ivQuickReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickReplyIcon == null) {
        break missingId;
      }

      id = R.id.tvReplyText;
      TextView tvReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayoutCompat.
      return new ChatQuickReplyItemBinding((LinearLayoutCompat) rootView, ivQuickReplyIcon,
          tvReplyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
