package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the layout file "message_item_poke_message.xml".
 */
public final class MessageItemPokeMessageBinding implements ViewBinding {
  /**
   * The root of this layout is itself the TextView, so rootView and itemTvPokeMessage always hold
   * the same object.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTvPokeMessage;

  /**
   * Inflates a new instance of MessageItemPokeMessageBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageItemPokeMessageBinding.
   * @return The newly created instance of MessageItemPokeMessageBinding.
   */
  @NonNull
  public static MessageItemPokeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MessageItemPokeMessageBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageItemPokeMessageBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of MessageItemPokeMessageBinding.
   */
  @NonNull
  public static MessageItemPokeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater never attaches; the parent is still
    // passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.message_item_poke_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes and binds a new MessageItemPokeMessageBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of MessageItemPokeMessageBinding.
   * @throws NullPointerException If rootView is null.
   */
  @NonNull
  public static MessageItemPokeMessageBinding bind(@NonNull View rootView) {
    // Explicit null check so a null root fails with a named exception instead of a failed cast
    // further down.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root view is cast directly, and a root that is not a TextView
    // throws ClassCastException.
    TextView itemTvPokeMessage = (TextView) rootView;

    return new MessageItemPokeMessageBinding((TextView) rootView, itemTvPokeMessage);
  }

  private MessageItemPokeMessageBinding(@NonNull TextView rootView,
      @NonNull TextView itemTvPokeMessage) {
    this.rootView = rootView;
    this.itemTvPokeMessage = itemTvPokeMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
