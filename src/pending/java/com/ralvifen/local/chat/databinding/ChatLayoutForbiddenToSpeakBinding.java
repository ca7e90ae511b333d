/*
 * Wraps the views of the chat_layout_forbidden_to_speak layout so callers get typed references
 * instead of repeated lookups. Both inflate methods end in bind. bind looks up the icon and label
 * children, checks each one, and builds the binding around the root LinearLayout. getRoot hands
 * that root back for use as a content view or a child of another container.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ChatLayoutForbiddenToSpeakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView: bind casts the inflated root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout root;

  public ChatLayoutForbiddenToSpeakBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView label, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.label = label;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutForbiddenToSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutForbiddenToSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // params without adding the view; attachment happens below only on request.
    View root = inflater.inflate(R.layout.chat_layout_forbidden_to_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutForbiddenToSpeakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ChatLayoutForbiddenToSpeakBinding((LinearLayout) rootView, ivIcon, label, root);
    }
    // id still holds whichever lookup failed, so the message names the first missing view and
    // never lists more than one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
