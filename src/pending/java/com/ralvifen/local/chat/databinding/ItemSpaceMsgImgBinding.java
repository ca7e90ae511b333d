/*
 * Binds the item_space_msg_img layout: a LinearLayout root with a round image view and a username
 * text view. bind checks both ids in order and constructs the binding only when both resolve;
 * otherwise it throws naming the absent id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceMsgImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivMsgImage;

  @NonNull
  public final TextView tvMsgUsername;

  /**
   * Assigns the three references unchanged; unlike bind, it does not verify they come from one
   * tree.
   */
  public ItemSpaceMsgImgBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivMsgImage, @NonNull TextView tvMsgUsername) {
    this.rootView = rootView;
    this.ivMsgImage = ivMsgImage;
    this.tvMsgUsername = tvMsgUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared by both inflate paths, so a layout that lacks either id fails right after inflation
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMsgImage;
      RoundImageView ivMsgImage = rootView.findViewById(id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = rootView.findViewById(id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      return new ItemSpaceMsgImgBinding((LinearLayout) rootView, ivMsgImage, tvMsgUsername);
    }
    // For example, if ivMsgImage exists and tvMsgUsername does not, id holds the tvMsgUsername id
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
