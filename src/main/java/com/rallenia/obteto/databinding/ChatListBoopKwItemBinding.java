/*
 * Binds the chat_list_boop_kw_item layout, a RelativeLayout root holding a KeywordView and a
 * ShapeableImageView. It is used on its own through inflate or, as ChatListBoopItemBinding does,
 * through bind on an included view. Both paths check the two children and throw on the first one
 * missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.KeywordView;

public final class ChatListBoopKwItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeywordView kwText;

  @NonNull
  public final ShapeableImageView voiceIcon;

  private ChatListBoopKwItemBinding(@NonNull RelativeLayout rootView,
      @NonNull KeywordView kwText, @NonNull ShapeableImageView voiceIcon) {
    this.rootView = rootView;
    this.kwText = kwText;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBoopKwItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBoopKwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.chat_list_boop_kw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBoopKwItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // kwText is checked before voice_icon; a break leaves id on the id that failed, so the error
    // names that view.
    missingId: {
      id = R.id.kwText;
      KeywordView kwText = ViewBindings.findChildViewById(rootView, id);
      if (kwText == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ShapeableImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // When reached through an include, rootView is the include's root, which must be a
      // RelativeLayout for this cast to succeed.
      return new ChatListBoopKwItemBinding((RelativeLayout) rootView, kwText, voiceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
