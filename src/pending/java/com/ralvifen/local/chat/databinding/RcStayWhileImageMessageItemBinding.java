/*
 * Holds typed references to an image message row rooted at a RelativeLayout: the shapeable image
 * and camera icon, bubble-tail images, a progress bar and its container, a check cover with its
 * gif and click text, and reply containers including a WhatUpPhotoReplyBtnView. The inflate
 * overloads inflate the row layout and hand its root to bind, which resolves thirteen children by
 * id and throws on the first one missing. The root is stored twice, as rootView and rootContainer,
 * so both fields are the same RelativeLayout.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.WhatUpPhotoReplyBtnView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.RootViewBinding;

public final class RcStayWhileImageMessageItemBinding implements RootViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraContent;

  @NonNull
  public final LinearLayout checkCoverContainer;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final AppCompatImageView imgTails;

  @NonNull
  public final ImageView ivBubbleTail;

  @NonNull
  public final ImageView ivCheckGif;

  /**
   * The lookup result is cast to WhatUpPhotoReplyBtnView, so the layout view with id
   * photo_reply_container must be that class.
   */
  @NonNull
  public final WhatUpPhotoReplyBtnView photoReplyContainer;

  @NonNull
  public final ShapeableImageView rcImage;

  @NonNull
  public final ImageView rcImageCamera;

  /**
   * rcProgress and rlProgress are each looked up from the root; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final RelativeLayout replyWhatUpContainer;

  /**
   * Same object as rootView, obtained by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView tvCheckClick;

  public RcStayWhileImageMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraContent, @NonNull LinearLayout checkCoverContainer,
      @NonNull LinearLayout imgLayout, @NonNull AppCompatImageView imgTails,
      @NonNull ImageView ivBubbleTail, @NonNull ImageView ivCheckGif,
      @NonNull WhatUpPhotoReplyBtnView photoReplyContainer, @NonNull ShapeableImageView rcImage,
      @NonNull ImageView rcImageCamera, @NonNull ProgressBar rcProgress,
      @NonNull RelativeLayout replyWhatUpContainer, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout rlProgress, @NonNull TextView tvCheckClick) {
    this.rootView = rootView;
    this.cameraContent = cameraContent;
    this.checkCoverContainer = checkCoverContainer;
    this.imgLayout = imgLayout;
    this.imgTails = imgTails;
    this.ivBubbleTail = ivBubbleTail;
    this.ivCheckGif = ivCheckGif;
    this.photoReplyContainer = photoReplyContainer;
    this.rcImage = rcImage;
    this.rcImageCamera = rcImageCamera;
    this.rcProgress = rcProgress;
    this.replyWhatUpContainer = replyWhatUpContainer;
    this.rootContainer = rootContainer;
    this.rlProgress = rlProgress;
    this.tvCheckClick = tvCheckClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcStayWhileImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcStayWhileImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the row itself; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.rc_stay_while_image_message_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcStayWhileImageMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Thirteen lookups run here in field order, with the rootContainer cast placed between
    // reply_what_up_container and rl_progress; the first null lookup ends the block.
    missingId: {
      id = R.id.camera_content;
      RelativeLayout cameraContent = rootView.findViewById(id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.check_cover_container;
      LinearLayout checkCoverContainer = rootView.findViewById(id);
      if (checkCoverContainer == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_tails;
      AppCompatImageView imgTails = rootView.findViewById(id);
      if (imgTails == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tail;
      ImageView ivBubbleTail = rootView.findViewById(id);
      if (ivBubbleTail == null) {
        break missingId;
      }

      id = R.id.iv_check_gif;
      ImageView ivCheckGif = rootView.findViewById(id);
      if (ivCheckGif == null) {
        break missingId;
      }

      id = R.id.photo_reply_container;
      WhatUpPhotoReplyBtnView photoReplyContainer = rootView.findViewById(id);
      if (photoReplyContainer == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ShapeableImageView rcImage = rootView.findViewById(id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_image_camera;
      ImageView rcImageCamera = rootView.findViewById(id);
      if (rcImageCamera == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = rootView.findViewById(id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.reply_what_up_container;
      RelativeLayout replyWhatUpContainer = rootView.findViewById(id);
      if (replyWhatUpContainer == null) {
        break missingId;
      }

      // A cast cannot yield null, so no check is needed, but a root that is not a RelativeLayout
      // throws ClassCastException here before rl_progress is even looked up.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_progress;
      LinearLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_check_click;
      TextView tvCheckClick = rootView.findViewById(id);
      if (tvCheckClick == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new RcStayWhileImageMessageItemBinding((RelativeLayout) rootView, cameraContent,
          checkCoverContainer, imgLayout, imgTails, ivBubbleTail, ivCheckGif, photoReplyContainer,
          rcImage, rcImageCamera, rcProgress, replyWhatUpContainer, rootContainer, rlProgress,
          tvCheckClick);
    }
    // For example, if tv_check_click is the only absent view, every earlier step passes and id
    // holds R.id.tv_check_click, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
