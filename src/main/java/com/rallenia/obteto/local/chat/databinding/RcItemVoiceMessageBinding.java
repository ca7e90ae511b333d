/*
 * Wraps an inflated voice-message row and exposes seven of its views as fields, so callers can
 * reach them without findViewById. The inflate methods build the row from its layout and pass it
 * to bind. bind looks up each required child once. If one is absent it throws a
 * NullPointerException naming it; otherwise it stores the references in a new instance. getRoot
 * returns the row's root, which is also the rcLayout field.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for
 * {@link com.rallenia.obteto.local.chat.R.layout#rc_item_voice_message}.
 */
@SuppressWarnings("unused")
public final class RcItemVoiceMessageBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as rcLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayReceive;

  @NonNull
  public final AppCompatImageView ivPlaySend;

  @NonNull
  public final TextView rcDuration;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final AppCompatImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final AppCompatImageView rcVoiceSend;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private RcItemVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayReceive, @NonNull AppCompatImageView ivPlaySend,
      @NonNull TextView rcDuration, @NonNull LinearLayout rcLayout,
      @NonNull AppCompatImageView rcVoice, @NonNull LinearLayout rcVoiceBg,
      @NonNull AppCompatImageView rcVoiceSend) {
    this.rootView = rootView;
    this.ivPlayReceive = ivPlayReceive;
    this.ivPlaySend = ivPlaySend;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceSend = rcVoiceSend;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied to the root, but the inflater never attaches it, so
    // root is the row rather than the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.rc_item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemVoiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_play_receive;
      AppCompatImageView ivPlayReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayReceive == null) {
        break missingId;
      }

      id = R.id.iv_play_send;
      AppCompatImageView ivPlaySend = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySend == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      TextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than searched for; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      AppCompatImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_send;
      AppCompatImageView rcVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceSend == null) {
        break missingId;
      }

      return new RcItemVoiceMessageBinding((LinearLayout) rootView, ivPlayReceive, ivPlaySend,
          rcDuration, rcLayout, rcVoice, rcVoiceBg, rcVoiceSend);
    }
    // Reached only by a break, because success returns inside the block, so id still holds the
    // lookup that failed. For example, if both play icons are present but rc_duration is absent,
    // the message names rc_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
