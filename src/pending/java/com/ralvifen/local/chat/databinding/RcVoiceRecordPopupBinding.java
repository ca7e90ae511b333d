/*
 * Gives typed access to the rc_voice_record_popup layout: a RelativeLayout root holding nine
 * required children, among them cancel and send texts, a time-out text, nested layouts and a
 * VoiceImage. The inflate overloads create the hierarchy and pass it to bind. bind finds each
 * child by ID in a fixed order, stops at the first missing one and throws with its resource name.
 * Only when all nine are found is the root cast and the binding built.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.manager.VoiceImage;

import androidx.viewbinding.ViewBinding;

public final class RcVoiceRecordPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.info_layout and typed as an ImageView rather than a layout class.
   */
  @NonNull
  public final ImageView infoLayout;

  @NonNull
  public final ImageView recordBottomImage;

  @NonNull
  public final ImageView recordCancelImage;

  @NonNull
  public final TextView recordCancelText;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView recordSendText;

  @NonNull
  public final TextView speakTimeOut;

  /**
   * Looked up by R.id.voice_back_layout. The field name differs from the ID name, so search for
   * that ID when changing the layout.
   */
  @NonNull
  public final RelativeLayout voiceBackFixedLayout;

  /**
   * findViewById's generic return type lets this assignment compile, but a view of another type
   * under this ID throws ClassCastException at the assignment.
   */
  @NonNull
  public final VoiceImage voiceImage;

  public RcVoiceRecordPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoLayout, @NonNull ImageView recordBottomImage,
      @NonNull ImageView recordCancelImage, @NonNull TextView recordCancelText,
      @NonNull RelativeLayout recordLayout, @NonNull TextView recordSendText,
      @NonNull TextView speakTimeOut, @NonNull RelativeLayout voiceBackFixedLayout,
      @NonNull VoiceImage voiceImage) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.recordBottomImage = recordBottomImage;
    this.recordCancelImage = recordCancelImage;
    this.recordCancelText = recordCancelText;
    this.recordLayout = recordLayout;
    this.recordSendText = recordSendText;
    this.speakTimeOut = speakTimeOut;
    this.voiceBackFixedLayout = voiceBackFixedLayout;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_voice_record_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the one that failed.
    // For example, if record_cancel_text were absent, the three views before it would be found and
    // the exception would name record_cancel_text.
    missingId: {
      id = R.id.info_layout;
      ImageView infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.record_bottom_image;
      ImageView recordBottomImage = rootView.findViewById(id);
      if (recordBottomImage == null) {
        break missingId;
      }

      id = R.id.record_cancel_image;
      ImageView recordCancelImage = rootView.findViewById(id);
      if (recordCancelImage == null) {
        break missingId;
      }

      id = R.id.record_cancel_text;
      TextView recordCancelText = rootView.findViewById(id);
      if (recordCancelText == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_send_text;
      TextView recordSendText = rootView.findViewById(id);
      if (recordSendText == null) {
        break missingId;
      }

      id = R.id.speak_time_out;
      TextView speakTimeOut = rootView.findViewById(id);
      if (speakTimeOut == null) {
        break missingId;
      }

      id = R.id.voice_back_layout;
      RelativeLayout voiceBackFixedLayout = rootView.findViewById(id);
      if (voiceBackFixedLayout == null) {
        break missingId;
      }

      id = R.id.voice_image;
      VoiceImage voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      // The root cast comes only after all children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new RcVoiceRecordPopupBinding((RelativeLayout) rootView, infoLayout, recordBottomImage,
          recordCancelImage, recordCancelText, recordLayout, recordSendText, speakTimeOut,
          voiceBackFixedLayout, voiceImage);
    }
    // Converts the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
