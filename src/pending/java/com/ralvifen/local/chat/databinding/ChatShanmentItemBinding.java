/*
 * Binds the chat_shanment_item layout, a ConstraintLayout root with a single required ImageView.
 * inflate creates the view tree and bind checks for iv_picture. The result is a binding that
 * exposes the root and the image.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ChatShanmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  public ChatShanmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShanmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShanmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_shanment_item, parent, false);
    // With attachToParent true and a null parent, this call fails with a NullPointerException,
    // since addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShanmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_picture;
      // The recommend-item layout uses the same iv_picture id; the lookup only searches within
      // rootView, so the two layouts do not interfere.
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      return new ChatShanmentItemBinding((ConstraintLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
