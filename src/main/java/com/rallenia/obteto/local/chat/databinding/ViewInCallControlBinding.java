/*
 * Wraps the in-call control layout, a RelativeLayout root with nine required children, so that
 * callers reach them as typed final fields. inflate creates the tree and hands it to bind, which
 * checks each ID in declaration order and either returns a filled binding or throws for the first
 * missing view. Both inflate overloads end in the same bind call, so every path applies the same
 * checks.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ViewInCallControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnEndCall;

  @NonNull
  public final LinearLayout endCall;

  @NonNull
  public final AppCompatImageView imageMic;

  @NonNull
  public final AppCompatImageView imageSpeaker;

  @NonNull
  public final LinearLayout mic;

  @NonNull
  public final LinearLayout speaker;

  @NonNull
  public final TextView tvEndCallTip;

  @NonNull
  public final TextView tvMicTip;

  @NonNull
  public final TextView tvSpeakerTip;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ViewInCallControlBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnEndCall, @NonNull LinearLayout endCall,
      @NonNull AppCompatImageView imageMic, @NonNull AppCompatImageView imageSpeaker,
      @NonNull LinearLayout mic, @NonNull LinearLayout speaker, @NonNull TextView tvEndCallTip,
      @NonNull TextView tvMicTip, @NonNull TextView tvSpeakerTip) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.endCall = endCall;
    this.imageMic = imageMic;
    this.imageSpeaker = imageSpeaker;
    this.mic = mic;
    this.speaker = speaker;
    this.tvEndCallTip = tvEndCallTip;
    this.tvMicTip = tvMicTip;
    this.tvSpeakerTip = tvSpeakerTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInCallControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInCallControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens below only when attachToParent is true, and
    // a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.view_in_call_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInCallControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves the failing ID
    // ready for the message below.
    missingId: {
      id = R.id.btn_end_call;
      AppCompatImageView btnEndCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      // Both the holder container and the image inside it are required, so a layout with only one
      // of them still fails to bind.
      id = R.id.end_call;
      LinearLayout endCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endCall == null) {
        break missingId;
      }

      id = R.id.image_mic;
      AppCompatImageView imageMic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_speaker;
      AppCompatImageView imageSpeaker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSpeaker == null) {
        break missingId;
      }

      id = R.id.mic;
      LinearLayout mic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.speaker;
      LinearLayout speaker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tv_end_call_tip;
      TextView tvEndCallTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndCallTip == null) {
        break missingId;
      }

      id = R.id.tv_mic_tip;
      TextView tvMicTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicTip == null) {
        break missingId;
      }

      id = R.id.tv_speaker_tip;
      TextView tvSpeakerTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new ViewInCallControlBinding((RelativeLayout) rootView, btnEndCall, endCall, imageMic,
          imageSpeaker, mic, speaker, tvEndCallTip, tvMicTip, tvSpeakerTip);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // first view that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
