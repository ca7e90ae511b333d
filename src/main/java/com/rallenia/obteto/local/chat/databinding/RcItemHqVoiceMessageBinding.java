/*
 * Binds the high-quality voice message item: a LinearLayout root with two play icons, a duration
 * text, a voice icon, a background LinearLayout and a send-side voice icon. inflate creates the
 * tree and delegates to bind, which resolves each child by ID in declaration order. The holder is
 * built only once every lookup succeeds; otherwise bind throws, naming the first missing ID.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayReceive;

  @NonNull
  public final ImageView ivPlaySend;

  @NonNull
  public final TextView rcDuration;

  /**
   * Refers to the root itself, so getRoot() and rcLayout return the same view.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceSend;

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout parameters,
    // and the root is added by hand afterwards, so true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rc_item_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RcItemHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayReceive, @NonNull ImageView ivPlaySend,
      @NonNull TextView rcDuration, @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice,
      @NonNull LinearLayout rcVoiceBg, @NonNull ImageView rcVoiceSend) {
    this.rootView = rootView;
    this.ivPlayReceive = ivPlayReceive;
    this.ivPlaySend = ivPlaySend;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceSend = rcVoiceSend;
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_play_receive;
      ImageView ivPlayReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayReceive == null) {
        break missingId;
      }

      id = R.id.iv_play_send;
      ImageView ivPlaySend = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySend == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      TextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the three earlier lookups have passed.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_send;
      ImageView rcVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceSend == null) {
        break missingId;
      }

      return new RcItemHqVoiceMessageBinding((LinearLayout) rootView, ivPlayReceive, ivPlaySend,
          rcDuration, rcLayout, rcVoice, rcVoiceBg, rcVoiceSend);
    }
    // If, say, rc_voice_bg is missing, id still holds R.id.rc_voice_bg when the block is left, and
    // that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
