/*
 * Binds an existing bottom-tab view holding two AppCompatImageView icons and a RoundMessageView.
 * It offers only bind and keeps the root as a plain View without a cast. bind looks up icon,
 * icon_suspend and messages in that order and throws NullPointerException naming the first absent
 * one.
 */
package com.rallenia.obteto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.view.RoundMessageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBottomSuspendBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView suspendIcon;

  @NonNull
  public final RoundMessageView messages;

  public ItemBottomSuspendBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView suspendIcon, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.suspendIcon = suspendIcon;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSuspendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The suspendIcon field comes from the id icon_suspend. If that view is absent, the message
      // names icon_suspend and messages is not looked up.
      id = R.id.icon_suspend;
      AppCompatImageView suspendIcon = (AppCompatImageView) rootView.findViewById(id);
      if (suspendIcon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = (RoundMessageView) rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      // The passed view is stored as is, so getRoot returns the caller's own view.
      return new ItemBottomSuspendBinding(rootView, icon, suspendIcon, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
