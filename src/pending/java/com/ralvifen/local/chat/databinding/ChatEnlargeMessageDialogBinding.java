/*
 * Inflates the chat_enlarge_message_dialog layout, or wraps one that is already inflated, and
 * exposes its RelativeLayout root, a TextView, a FrameLayout container, and a second reference to
 * the root. bind looks up message_text and then pic_fragment_container, and throws
 * NullPointerException naming the first one absent. After that it casts the root, and the same
 * object is stored as both rootView and rootAlias.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ChatEnlargeMessageDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout picFragmentContainer;

  /**
   * Same object as rootView, produced by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  public ChatEnlargeMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageText, @NonNull FrameLayout picFragmentContainer,
      @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.picFragmentContainer = picFragmentContainer;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEnlargeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEnlargeMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned for binding. If
    // attachToParent is true, the root is added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.chat_enlarge_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEnlargeMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the exception, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pic_fragment_container;
      FrameLayout picFragmentContainer = rootView.findViewById(id);
      if (picFragmentContainer == null) {
        break missingId;
      }

      // Unlike the layouts that cast before any lookup, this cast comes after both lookups. A
      // missing child is therefore reported before any ClassCastException from a root that is not
      // a RelativeLayout.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new ChatEnlargeMessageDialogBinding((RelativeLayout) rootView, messageText,
          picFragmentContainer, rootAlias);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
