/*
 * Binds layout_conversation_profile, whose root is a FrameLayout. No children are looked up: bind
 * exposes the root under two names, getRoot and the rootCard field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class LayoutConversationProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootCard;

  @NonNull
  public static LayoutConversationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conversation_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutConversationProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootCard) {
    this.rootView = rootView;
    this.rootCard = rootCard;
  }

  @NonNull
  public static LayoutConversationProfileBinding bind(@NonNull View rootView) {
    // A null root is the only case checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootCard is the root itself, so both casts require the layout's top element to be a
    // FrameLayout or ClassCastException is thrown.
    FrameLayout rootCard = (FrameLayout) rootView;

    return new LayoutConversationProfileBinding((FrameLayout) rootView, rootCard);
  }
}
