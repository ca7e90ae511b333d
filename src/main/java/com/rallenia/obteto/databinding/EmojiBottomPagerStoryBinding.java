/*
 * Wraps the emoji_bottom_pager_story layout, whose root must be a ConstraintLayout holding two
 * ImageViews and a RecyclerView, and exposes each of these views as a final field. Both inflate
 * overloads build the view tree and then pass the root to bind. bind resolves every child by id
 * once and either returns a complete binding or throws, so a binding returned by bind never has a
 * null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class EmojiBottomPagerStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmojiBottomDelete;

  @NonNull
  public final ImageView ivEmojiBottomSend;

  @NonNull
  public final RecyclerView rvEmoji;

  public EmojiBottomPagerStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmojiBottomDelete, @NonNull ImageView ivEmojiBottomSend,
      @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.ivEmojiBottomDelete = ivEmojiBottomDelete;
    this.ivEmojiBottomSend = ivEmojiBottomSend;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiBottomPagerStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the root has no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiBottomPagerStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching stays
    // false here and is done by addView below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.emoji_bottom_pager_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiBottomPagerStoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_emoji_bottom_delete;
      ImageView ivEmojiBottomDelete = rootView.findViewById(id);
      if (ivEmojiBottomDelete == null) {
        break missingId;
      }

      id = R.id.iv_emoji_bottom_send;
      ImageView ivEmojiBottomSend = rootView.findViewById(id);
      if (ivEmojiBottomSend == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      return new EmojiBottomPagerStoryBinding((ConstraintLayout) rootView, ivEmojiBottomDelete,
          ivEmojiBottomSend, rvEmoji);
    }
    // id still holds the value whose lookup returned null, so the message names that view; for
    // example, a missing rv_emoji appears as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
