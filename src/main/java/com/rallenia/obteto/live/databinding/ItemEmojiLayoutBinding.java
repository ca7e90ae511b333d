/*
 * Binds the item_emoji_layout layout, whose ConstraintLayout root is itself exposed as clyRoot, to
 * one image child and one text child. inflate feeds bind, which casts the root first and then
 * requires both children, throwing with the missing id's name otherwise.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ItemEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyRoot;

  @NonNull
  public final AppCompatImageView ivEmojiImg;

  @NonNull
  public final TextView tvEmojiName;

  private ItemEmojiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyRoot, @NonNull AppCompatImageView ivEmojiImg,
      @NonNull TextView tvEmojiName) {
    this.rootView = rootView;
    this.clyRoot = clyRoot;
    this.ivEmojiImg = ivEmojiImg;
    this.tvEmojiName = tvEmojiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // clyRoot is the root view itself, not a lookup, so no id is set for it, and a root of
      // another type throws ClassCastException before any child is searched.
      ConstraintLayout clyRoot = (ConstraintLayout) rootView;

      id = R.id.ivEmojiImg;
      AppCompatImageView ivEmojiImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiImg == null) {
        break missingId;
      }

      id = R.id.tvEmojiName;
      TextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      // rootView and clyRoot are the same object, so changes through either field act on one view.
      return new ItemEmojiLayoutBinding((ConstraintLayout) rootView, clyRoot, ivEmojiImg,
          tvEmojiName);
    }
    // Example: with ivEmojiImg present and tvEmojiName absent, id holds R.id.tvEmojiName and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
