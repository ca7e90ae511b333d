/*
 * Exposes the tv_unread_msg TextView of the chat_unread_tip_popup layout together with its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, which returns a
 * binding only when that TextView is present.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatUnreadTipPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnreadMsg;

  private ChatUnreadTipPopupBinding(@NonNull ConstraintLayout rootView,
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
    // Calls the full overload with a null parent and no attachment, so addView is never reached on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUnreadTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_unread_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUnreadTipPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_unread_msg;
      // Searches below the root only, so a root view that itself carried this ID would not match.
      TextView tvUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      return new ChatUnreadTipPopupBinding((ConstraintLayout) rootView, tvUnreadMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so any returned binding holds a non-null
    // tvUnreadMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
