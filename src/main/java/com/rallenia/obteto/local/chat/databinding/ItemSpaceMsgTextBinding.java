/*
 * Binds item_space_msg_text, a LinearLayout holding a text message and a reply preview made of a
 * RoundImageView, a nested LinearLayout and two TextViews. inflate creates the tree and delegates
 * to bind. bind resolves five children in declaration order. It either returns a binding whose
 * fields are all non-null or throws naming the first child it could not find. Instances never
 * change after construction.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class ItemSpaceMsgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivReplyImage;

  /**
   * A LinearLayout child found by ID, separate from the root that getRoot returns.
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
   * Private; only bind calls it, after each view has passed its null check.
   */
  private ItemSpaceMsgTextBinding(@NonNull LinearLayout rootView,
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

  /**
   * Equivalent to inflate(inflater, null, false): no parent, no attach.
   */
  @NonNull
  public static ItemSpaceMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_msg_text, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so this
    // combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgTextBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run one after another; e.g. if the layout lacks tvReplyName, the first two
    // succeed, id becomes R.id.tvReplyName, the break skips the last two lookups and the exception
    // names tvReplyName.
    missingId: {
      id = R.id.ivReplyImage;
      RoundImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.layoutImageMessageReply;
      LinearLayout layoutImageMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageMessageReply == null) {
        break missingId;
      }

      id = R.id.tvReplyName;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.tvTextMessageReply;
      TextView tvTextMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessageReply == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded.
      return new ItemSpaceMsgTextBinding((LinearLayout) rootView, ivReplyImage,
          layoutImageMessageReply, tvReplyName, tvTextMessage, tvTextMessageReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
