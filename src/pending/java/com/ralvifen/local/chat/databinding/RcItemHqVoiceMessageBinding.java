/*
 * Gives typed access to the rc_item_hq_voice_message layout: a LinearLayout root, a nested
 * LinearLayout under rc_voice_bg, four ImageViews and a TextView under rc_duration. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and pass it to bind.
 * bind checks each required child in turn and builds the instance only when all of them are
 * present.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayReceive;

  @NonNull
  public final ImageView ivPlaySend;

  @NonNull
  public final TextView rcDuration;

  /**
   * The root itself under a second name, so rootView and rootLayout are always the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceSend;

  public RcItemHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayReceive, @NonNull ImageView ivPlaySend,
      @NonNull TextView rcDuration, @NonNull LinearLayout rootLayout, @NonNull ImageView rcVoice,
      @NonNull LinearLayout rcVoiceBg, @NonNull ImageView rcVoiceSend) {
    this.rootView = rootView;
    this.ivPlayReceive = ivPlayReceive;
    this.ivPlaySend = ivPlaySend;
    this.rcDuration = rcDuration;
    this.rootLayout = rootLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceSend = rcVoiceSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.rc_item_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks with id set to its own resource id: if iv_play_send is absent, the
    // later lookups never run and the message names iv_play_send.
    missingId: {
      id = R.id.iv_play_receive;
      ImageView ivPlayReceive = rootView.findViewById(id);
      if (ivPlayReceive == null) {
        break missingId;
      }

      id = R.id.iv_play_send;
      ImageView ivPlaySend = rootView.findViewById(id);
      if (ivPlaySend == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      TextView rcDuration = rootView.findViewById(id);
      if (rcDuration == null) {
        break missingId;
      }

      // Not a lookup: the cast leaves id at rc_duration, and a root of another type fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = rootView.findViewById(id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = rootView.findViewById(id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_send;
      ImageView rcVoiceSend = rootView.findViewById(id);
      if (rcVoiceSend == null) {
        break missingId;
      }

      // The four ImageView arguments share a type, so their order must follow the constructor's
      // parameters, or views would be bound to the wrong fields without any error.
      return new RcItemHqVoiceMessageBinding((LinearLayout) rootView, ivPlayReceive, ivPlaySend,
          rcDuration, rootLayout, rcVoice, rcVoiceBg, rcVoiceSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
