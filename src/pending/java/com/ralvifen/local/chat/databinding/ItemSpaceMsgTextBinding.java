/*
 * Exposes the views of the item_space_msg_text layout: the LinearLayout root, a message text, a
 * reply name and reply text, and a reply image with its own LinearLayout container. bind resolves
 * five ids in a fixed order, starting with the reply image, and builds the binding only when all
 * are present. Any absent one stops the search and is named in a NullPointerException.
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

public final class ItemSpaceMsgTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivReplyImage;

  /**
   * Looked up by id as a LinearLayout, independent of the root cast in bind.
   */
  @NonNull
  public final LinearLayout layoutImageMessageReply;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvTextMessage;

  @NonNull
  public final TextView tvTextMessageReply;

  /**
   * Arguments follow field order and bind passes them in that same order, so swapping two TextView
   * parameters would compile but bind the wrong views.
   */
  public ItemSpaceMsgTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivReplyImage, @NonNull LinearLayout layoutImageMessageReply,
      @NonNull TextView tvReplyName, @NonNull TextView tvTextMessage,
      @NonNull TextView tvTextMessageReply) {
    this.rootView = rootView;
    this.ivReplyImage = ivReplyImage;
    this.layoutImageMessageReply = layoutImageMessageReply;
    this.tvReplyName = tvReplyName;
    this.tvTextMessage = tvTextMessage;
    this.tvTextMessageReply = tvTextMessageReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; bind needs that root
    // to search from.
    View root = inflater.inflate(R.layout.item_space_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivReplyImage;
      RoundImageView ivReplyImage = rootView.findViewById(id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.layoutImageMessageReply;
      LinearLayout layoutImageMessageReply = rootView.findViewById(id);
      if (layoutImageMessageReply == null) {
        break missingId;
      }

      id = R.id.tvReplyName;
      TextView tvReplyName = rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = rootView.findViewById(id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // Last lookup; if only tvTextMessageReply is missing, the four earlier views were found but
      // the exception still names tvTextMessageReply.
      id = R.id.tvTextMessageReply;
      TextView tvTextMessageReply = rootView.findViewById(id);
      if (tvTextMessageReply == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemSpaceMsgTextBinding((LinearLayout) rootView, ivReplyImage,
          layoutImageMessageReply, tvReplyName, tvTextMessage, tvTextMessageReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
