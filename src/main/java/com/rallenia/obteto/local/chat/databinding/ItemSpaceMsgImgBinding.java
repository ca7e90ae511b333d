/*
 * Binds item_space_msg_img: a LinearLayout root with a RoundImageView and a username TextView.
 * Callers get an instance only through inflate or bind; the private constructor just stores views
 * that bind has already checked.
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

public final class ItemSpaceMsgImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivMsgImage;

  @NonNull
  public final TextView tvMsgUsername;

  /**
   * Receives views that bind has already found, so every field is non-null once an instance
   * exists.
   */
  private ItemSpaceMsgImgBinding(@NonNull LinearLayout rootView,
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
    // The inflater gets parent only for LayoutParams; attachToParent decides below whether the
    // root is added.
    View root = inflater.inflate(R.layout.item_space_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgImgBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order, ivMsgImage then tvMsgUsername; when both are present the root is cast
    // to LinearLayout and wrapped.
    missingId: {
      id = R.id.ivMsgImage;
      RoundImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      return new ItemSpaceMsgImgBinding((LinearLayout) rootView, ivMsgImage, tvMsgUsername);
    }
    // Converts the numeric ID left by the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
