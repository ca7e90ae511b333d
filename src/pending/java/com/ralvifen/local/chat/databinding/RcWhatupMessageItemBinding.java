/*
 * Holds typed references to the views of the rc_whatup_message_item layout, whose top view is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id, casts it and hands everything to the constructor, so callers then read
 * plain final fields instead of searching the tree again. If any required id is absent, binding
 * stops with a NullPointerException naming that id's resource.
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

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class RcWhatupMessageItemBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; bind passes this same object again as
   * rootLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnInstantReply;

  @NonNull
  public final ImageView imLeftTri;

  @NonNull
  public final ImageView imRightTri;

  @NonNull
  public final ImageView ivTopGif;

  /**
   * Not found by id: bind casts the root view itself, so this field and root are one object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView tvWhatUp;

  @NonNull
  public final TextView txtReceiveCountdown;

  public RcWhatupMessageItemBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton btnInstantReply, @NonNull ImageView imLeftTri,
      @NonNull ImageView imRightTri, @NonNull ImageView ivTopGif,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView tvWhatUp,
      @NonNull TextView txtReceiveCountdown) {
    this.root = root;
    this.btnInstantReply = btnInstantReply;
    this.imLeftTri = imLeftTri;
    this.imRightTri = imRightTri;
    this.ivTopGif = ivTopGif;
    this.rootLayout = rootLayout;
    this.tvWhatUp = tvWhatUp;
    this.txtReceiveCountdown = txtReceiveCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RcWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcWhatupMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for it. Attaching is
    // done by the check below, so when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R$layout.rc_whatup_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcWhatupMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a null result breaks out with id still
    // naming the view that was missing. Lookups run in a fixed order and only the first missing
    // one is reported.
    missingId: {
      id = R$id.btn_instant_reply;
      AppCompatButton btnInstantReply = (AppCompatButton) rootView.findViewById(id);
      if (btnInstantReply == null) {
        break missingId;
      }

      id = R$id.im_left_tri;
      ImageView imLeftTri = (ImageView) rootView.findViewById(id);
      if (imLeftTri == null) {
        break missingId;
      }

      id = R$id.im_right_tri;
      ImageView imRightTri = (ImageView) rootView.findViewById(id);
      if (imRightTri == null) {
        break missingId;
      }

      id = R$id.iv_top_gif;
      ImageView ivTopGif = (ImageView) rootView.findViewById(id);
      if (ivTopGif == null) {
        break missingId;
      }

      // This cast of the root comes after four lookups, so a missing child among those is reported
      // before a root of another type could raise ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R$id.tv_what_up;
      AppCompatImageView tvWhatUp = (AppCompatImageView) rootView.findViewById(id);
      if (tvWhatUp == null) {
        break missingId;
      }

      id = R$id.txt_receive_countdown;
      TextView txtReceiveCountdown = (TextView) rootView.findViewById(id);
      if (txtReceiveCountdown == null) {
        break missingId;
      }

      return new RcWhatupMessageItemBinding((RelativeLayout) rootView, btnInstantReply, imLeftTri,
          imRightTri, ivTopGif, rootLayout, tvWhatUp, txtReceiveCountdown);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
