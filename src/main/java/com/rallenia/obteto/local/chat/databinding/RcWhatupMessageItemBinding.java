/*
 * Maps the views of the rc_whatup_message_item layout onto typed fields. Both inflate paths end in
 * bind, which finds six child views in a fixed order and uses the RelativeLayout root itself for
 * sendWhatUpContainer. It throws naming the first absent view; otherwise it builds the binding
 * through the private constructor.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcWhatupMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnInstantReply;

  @NonNull
  public final ImageView imLeftTri;

  @NonNull
  public final ImageView imRightTri;

  @NonNull
  public final ImageView ivTopGif;

  /**
   * Same object as rootView and as getRoot's result, since bind assigns the cast root here rather
   * than searching for it.
   */
  @NonNull
  public final RelativeLayout sendWhatUpContainer;

  @NonNull
  public final AppCompatImageView tvWhatUp;

  @NonNull
  public final TextView txtReceiveCountdown;

  private RcWhatupMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnInstantReply, @NonNull ImageView imLeftTri,
      @NonNull ImageView imRightTri, @NonNull ImageView ivTopGif,
      @NonNull RelativeLayout sendWhatUpContainer, @NonNull AppCompatImageView tvWhatUp,
      @NonNull TextView txtReceiveCountdown) {
    this.rootView = rootView;
    this.btnInstantReply = btnInstantReply;
    this.imLeftTri = imLeftTri;
    this.imRightTri = imRightTri;
    this.ivTopGif = ivTopGif;
    this.sendWhatUpContainer = sendWhatUpContainer;
    this.tvWhatUp = tvWhatUp;
    this.txtReceiveCountdown = txtReceiveCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done separately below
    // so that root stays the layout's own root for bind, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_whatup_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcWhatupMessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_instant_reply;
      AppCompatButton btnInstantReply = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantReply == null) {
        break missingId;
      }

      id = R.id.im_left_tri;
      ImageView imLeftTri = ViewBindings.findChildViewById(rootView, id);
      if (imLeftTri == null) {
        break missingId;
      }

      id = R.id.im_right_tri;
      ImageView imRightTri = ViewBindings.findChildViewById(rootView, id);
      if (imRightTri == null) {
        break missingId;
      }

      id = R.id.iv_top_gif;
      ImageView ivTopGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGif == null) {
        break missingId;
      }

      // Cast without a lookup; if the root is not a RelativeLayout this throws ClassCastException,
      // and only after the four lookups above have succeeded.
      RelativeLayout sendWhatUpContainer = (RelativeLayout) rootView;

      id = R.id.tv_what_up;
      AppCompatImageView tvWhatUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatUp == null) {
        break missingId;
      }

      id = R.id.txt_receive_countdown;
      TextView txtReceiveCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveCountdown == null) {
        break missingId;
      }

      // Reached only if all six lookups found their views.
      return new RcWhatupMessageItemBinding((RelativeLayout) rootView, btnInstantReply, imLeftTri,
          imRightTri, ivTopGif, sendWhatUpContainer, tvWhatUp, txtReceiveCountdown);
    }
    // If txt_receive_countdown is the only absent view, id still equals R.id.txt_receive_countdown
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
