/*
 * Binds a layout whose root is itself the TextView showing the message. Both fields therefore
 * point at the same view, and bind needs no child lookups.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootViewProvider;

public final class MessageItemPokeMessageBinding implements RootViewProvider {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView message;

  public MessageItemPokeMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemPokeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemPokeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_poke_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemPokeMessageBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this explicit null test, which throws with the
    // text "rootView", and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the message view; a root of any other type throws ClassCastException
    // here.
    TextView message = (TextView) rootView;

    return new MessageItemPokeMessageBinding((TextView) rootView, message);
  }
}
