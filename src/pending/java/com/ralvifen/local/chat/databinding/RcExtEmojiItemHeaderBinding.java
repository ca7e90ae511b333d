/*
 * Binds the rc_ext_emoji_item_header layout without looking up any child views; the root
 * FrameLayout is stored in both fields.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Emoji 分区标题视图绑定，只承载根容器
 */
public final class RcExtEmojiItemHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  public RcExtEmojiItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because no findViewById call would fail first; without
    // it, a null root would pass the cast without error and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout frameRoot = (FrameLayout) rootView;
    // headerContainer is the root itself, so code using either field reaches the same FrameLayout;
    // a root that is not a FrameLayout fails at the cast above with ClassCastException.
    return new RcExtEmojiItemHeaderBinding(frameRoot, frameRoot);
  }
}
