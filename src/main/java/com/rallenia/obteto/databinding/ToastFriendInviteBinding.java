/*
 * Binds a toast layout with a LinearLayout root and three text views. Two are found by app ids and
 * one by the platform id android.R.id.message. Callers either inflate the layout or bind an
 * existing root; bind checks all three in order and throws on the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ToastFriendInviteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inviteFriendNumber;

  @NonNull
  public final TextView inviteUserName;

  @NonNull
  public final TextView message;

  public ToastFriendInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteFriendNumber, @NonNull TextView inviteUserName,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.inviteFriendNumber = inviteFriendNumber;
    this.inviteUserName = inviteUserName;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.toast_friend_invite, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFriendInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invite_friend_number;
      TextView inviteFriendNumber = rootView.findViewById(id);
      if (inviteFriendNumber == null) {
        break missingId;
      }

      id = R.id.invite_user_name;
      TextView inviteUserName = rootView.findViewById(id);
      if (inviteUserName == null) {
        break missingId;
      }

      // This id comes from the platform R class, not the app's, so the layout must declare the
      // child as @android:id/message for the lookup to succeed.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new ToastFriendInviteBinding((LinearLayout) rootView, inviteFriendNumber,
          inviteUserName, message);
    }
    // For a missing message view the name resolves under the platform package, giving
    // android:id/message, while the other two name app resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
