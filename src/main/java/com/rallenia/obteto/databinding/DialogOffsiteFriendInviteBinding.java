/*
 * Binds the dialog_offsite_friend_invite layout, whose ConstraintLayout root holds two
 * MaterialButtons, a RoundedImageView and two TextViews. Callers get an instance from inflate,
 * which inflates and forwards to bind, or they call bind on a tree they inflated themselves. bind
 * fetches the five children by id in a set order and throws on the first one that is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOffsiteFriendInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnRefuse;

  /**
   * Looked up under R.id.friendImage; the id does not match the field name.
   */
  @NonNull
  public final RoundedImageView friendAvatar;

  /**
   * Looked up under R.id.friendName, not an id matching the field name.
   */
  @NonNull
  public final TextView friendNameText;

  @NonNull
  public final TextView tvContent;

  public DialogOffsiteFriendInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnRefuse,
      @NonNull RoundedImageView friendAvatar, @NonNull TextView friendNameText,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.friendAvatar = friendAvatar;
    this.friendNameText = friendNameText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffsiteFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffsiteFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only reads layout params from parent; with
    // attachToParent true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_offsite_friend_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffsiteFriendInviteBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_accept and btn_refuse are found but friendImage is not, the block breaks
    // with id set to friendImage, friendName and tv_content are never searched, and the message
    // names friendImage.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      MaterialButton btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.friendImage;
      RoundedImageView friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friendName;
      TextView friendNameText = rootView.findViewById(id);
      if (friendNameText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogOffsiteFriendInviteBinding((ConstraintLayout) rootView, btnAccept, btnRefuse,
          friendAvatar, friendNameText, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
