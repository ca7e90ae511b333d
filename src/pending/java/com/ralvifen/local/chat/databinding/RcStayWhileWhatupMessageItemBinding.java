/*
 * Holds typed references to the views of the rc_stay_while_whatup_message_item layout, so callers
 * can reach them without repeated lookups. The inflate overloads build the view hierarchy and hand
 * it to bind. bind finds each required child by ID and throws with the resource name of the first
 * one that is absent; otherwise it calls the constructor. The RelativeLayout root is exposed
 * twice, as rootView and as rootWhatUp.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcStayWhileWhatupMessageItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnInstantReply;

  @NonNull
  public final ImageView ivTopGif;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootWhatUp;

  @NonNull
  public final AppCompatImageView tvWhatUp;

  @NonNull
  public final TextView txtReceiveCountdown;

  @NonNull
  public final RelativeLayout whatUpLayout;

  public RcStayWhileWhatupMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnInstantReply, @NonNull ImageView ivTopGif,
      @NonNull RelativeLayout rootWhatUp, @NonNull AppCompatImageView tvWhatUp,
      @NonNull TextView txtReceiveCountdown, @NonNull RelativeLayout whatUpLayout) {
    this.rootView = rootView;
    this.btnInstantReply = btnInstantReply;
    this.ivTopGif = ivTopGif;
    this.rootWhatUp = rootWhatUp;
    this.tvWhatUp = tvWhatUp;
    this.txtReceiveCountdown = txtReceiveCountdown;
    this.whatUpLayout = whatUpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcStayWhileWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcStayWhileWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // is done explicitly below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_stay_while_whatup_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcStayWhileWhatupMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // Only the first absent view in this order is reported.
    missingId: {
      id = R.id.btn_instant_reply;
      AppCompatButton btnInstantReply = rootView.findViewById(id);
      if (btnInstantReply == null) {
        break missingId;
      }

      id = R.id.iv_top_gif;
      ImageView ivTopGif = rootView.findViewById(id);
      if (ivTopGif == null) {
        break missingId;
      }

      // No lookup happens here, so a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout rootWhatUp = (RelativeLayout) rootView;

      id = R.id.tv_what_up;
      AppCompatImageView tvWhatUp = rootView.findViewById(id);
      if (tvWhatUp == null) {
        break missingId;
      }

      id = R.id.txt_receive_countdown;
      TextView txtReceiveCountdown = rootView.findViewById(id);
      if (txtReceiveCountdown == null) {
        break missingId;
      }

      id = R.id.what_up_layout;
      RelativeLayout whatUpLayout = rootView.findViewById(id);
      if (whatUpLayout == null) {
        break missingId;
      }

      return new RcStayWhileWhatupMessageItemBinding((RelativeLayout) rootView, btnInstantReply,
          ivTopGif, rootWhatUp, tvWhatUp, txtReceiveCountdown, whatUpLayout);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
