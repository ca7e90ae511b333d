/*
 * Binds the emoji item header layout, whose FrameLayout root is also the imageContent view. bind
 * needs no lookup, so rootView and imageContent hold the same object, which getRoot() also
 * returns.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class RcExtEmojiItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageContent;

  private RcExtEmojiItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageContent) {
    this.rootView = rootView;
    this.imageContent = imageContent;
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
    // Not attached here so that inflate returns the header root rather than the parent.
    View root = inflater.inflate(R.layout.rc_ext_emoji_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemHeaderBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with message rootView when null is passed despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once per field; a root that is not a FrameLayout throws ClassCastException.
    return new RcExtEmojiItemHeaderBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
