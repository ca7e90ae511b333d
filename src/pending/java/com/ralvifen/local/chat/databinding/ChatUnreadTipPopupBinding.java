/*
 * Binds the chat_unread_tip_popup layout, a ConstraintLayout root around one TextView with id
 * tv_unread_msg. inflate creates the tree and bind returns a binding once that text view is found.
 * Otherwise a NullPointerException names the missing id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ChatUnreadTipPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnreadMsg;

  public ChatUnreadTipPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnreadMsg) {
    this.rootView = rootView;
    this.tvUnreadMsg = tvUnreadMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUnreadTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUnreadTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root receives layout params computed from that parent even when it
    // is not attached.
    View root = inflater.inflate(R.layout.chat_unread_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUnreadTipPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup; breaking out of it is the only way to
    // reach the throw below.
    missingId: {
      id = R.id.tv_unread_msg;
      TextView tvUnreadMsg = (TextView) rootView.findViewById(id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      return new ChatUnreadTipPopupBinding((ConstraintLayout) rootView, tvUnreadMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
