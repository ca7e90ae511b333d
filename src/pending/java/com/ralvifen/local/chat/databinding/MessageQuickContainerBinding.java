/*
 * Binds the quick message container layout, which exposes only its root LinearLayout and has no
 * child views to look up. The inflate overloads build R.layout.message_quick_container, and bind
 * just checks and casts the root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootViewProvider;

public final class MessageQuickContainerBinding implements RootViewProvider {
  @NonNull
  public final LinearLayout rootView;

  public MessageQuickContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageQuickContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageQuickContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself. The parent, if any, gives layout
    // params, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.message_quick_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageQuickContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a LinearLayout.
    return new MessageQuickContainerBinding((LinearLayout) rootView);
  }
}
