/*
 * Binds the rc_emoji_footer_item layout, which exposes nothing but its RelativeLayout root. bind
 * performs no id lookups, so it only guards against a null root and casts it.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcEmojiFooterItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RcEmojiFooterItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcEmojiFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcEmojiFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_emoji_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcEmojiFooterItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, and casting null
    // succeeds; without this check, a binding holding a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RcEmojiFooterItemBinding((RelativeLayout) rootView);
  }
}
