/*
 * Wraps the layer_gift_message_continuous layout: a FrameLayout root holding a gift image, a
 * sender avatar, a count text, and receiver and sender name texts. The inflate overloads load the
 * layout and hand the root to bind. bind resolves all five children by id and builds the holder
 * only when every one exists; the first missing one stops the lookups and is named in the thrown
 * exception. The references are final and set once in the constructor; callers use the public
 * fields to fill in the views.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.live.R;

public final class LayerGiftMessageContinuousBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivGiftAvatar;

  @NonNull
  public final RoundImageView ivSenderAvatar;

  @NonNull
  public final TextView tvContinueCount;

  @NonNull
  public final TextView tvReceiverNames;

  @NonNull
  public final TextView tvSenderName;

  private LayerGiftMessageContinuousBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivGiftAvatar, @NonNull RoundImageView ivSenderAvatar,
      @NonNull TextView tvContinueCount, @NonNull TextView tvReceiverNames,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivGiftAvatar = ivGiftAvatar;
    this.ivSenderAvatar = ivSenderAvatar;
    this.tvContinueCount = tvContinueCount;
    this.tvReceiverNames = tvReceiverNames;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGiftMessageContinuousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGiftMessageContinuousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params, because attaching is always false here; the addView
    // below handles attachToParent, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_gift_message_continuous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGiftMessageContinuousBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order; for example, if the two images and tvContinueCount are
    // found but tvReceiverNames is not, id is left as R.id.tvReceiverNames and tvSenderName is
    // never searched.
    missingId: {
      id = R.id.ivGiftAvatar;
      RoundImageView ivGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAvatar == null) {
        break missingId;
      }

      id = R.id.ivSenderAvatar;
      RoundImageView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.tvContinueCount;
      TextView tvContinueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCount == null) {
        break missingId;
      }

      id = R.id.tvReceiverNames;
      TextView tvReceiverNames = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNames == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new LayerGiftMessageContinuousBinding((FrameLayout) rootView, ivGiftAvatar,
          ivSenderAvatar, tvContinueCount, tvReceiverNames, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
