/*
 * Gives callers typed references to the root ConstraintLayout and four child views of the
 * item_floating_chat_image layout, so they don't look the views up again. Both inflate overloads
 * end in bind. bind resolves each child by resource id in a fixed order and then either builds the
 * binding or throws an exception naming the first id it could not find. The fields are final, so a
 * binding always points at the views found when it was built.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemFloatingChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivChat;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemFloatingChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivChat, @NonNull AppCompatImageView ivError,
      @NonNull LinearLayout llChat, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivError = ivError;
    this.llChat = llChat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand still applies the parent's
    // layout params. It also returns the inflated root itself, which bind needs, rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_floating_chat_image, parent, false);
    // If the flag is true and parent is null, parent.addView throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingChatImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure path can name the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if iv_chat is found but iv_error is not, id holds R.id.iv_error when the block
    // exits, and that resource name goes into the message.
    missingId: {
      id = R.id.iv_chat;
      ShapeableImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemFloatingChatImageBinding((ConstraintLayout) rootView, ivChat, ivError, llChat,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
