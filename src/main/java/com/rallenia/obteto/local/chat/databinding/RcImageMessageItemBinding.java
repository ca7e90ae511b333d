/*
 * Holds direct references to the views of the rc_image_message_item layout, so callers do not have
 * to search the tree each time they update an item. The three-argument inflate builds the tree and
 * passes its root to bind; the one-argument inflate routes through it with no parent. bind can
 * also be called on a tree inflated elsewhere. bind finds each required child by id and hands all
 * of them to the private constructor, so a binding exists only when every view was found. Every
 * field is final, so a binding stays tied to the tree it was built from.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.WhatUpPhotoReplyBtnView;

public final class RcImageMessageItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; rlContent holds this same object because bind
   * fills both from rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraContent;

  @NonNull
  public final LinearLayout checkCoverContainer;

  @NonNull
  public final TextView imgFriendName;

  @NonNull
  public final ImageView ivCheckGif;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutTimeStatus;

  @NonNull
  public final RelativeLayout photoContent;

  /**
   * The found view is cast to this custom widget type when bind assigns it, so a view with this id
   * of another type fails there with ClassCastException rather than yielding null.
   */
  @NonNull
  public final WhatUpPhotoReplyBtnView photoReplyContainer;

  @NonNull
  public final ShapeableImageView rcImage;

  @NonNull
  public final FrameLayout rcImageBg;

  @NonNull
  public final ShapeableImageView rcImageCamera;

  @NonNull
  public final FrameLayout rcImageCameraBg;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final RelativeLayout replyWhatUpContainer;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTime;

  private RcImageMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraContent, @NonNull LinearLayout checkCoverContainer,
      @NonNull TextView imgFriendName, @NonNull ImageView ivCheckGif, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutTimeStatus, @NonNull RelativeLayout photoContent,
      @NonNull WhatUpPhotoReplyBtnView photoReplyContainer, @NonNull ShapeableImageView rcImage,
      @NonNull FrameLayout rcImageBg, @NonNull ShapeableImageView rcImageCamera,
      @NonNull FrameLayout rcImageCameraBg, @NonNull ProgressBar rcProgress,
      @NonNull RelativeLayout replyWhatUpContainer, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cameraContent = cameraContent;
    this.checkCoverContainer = checkCoverContainer;
    this.imgFriendName = imgFriendName;
    this.ivCheckGif = ivCheckGif;
    this.ivStatus = ivStatus;
    this.layoutTimeStatus = layoutTimeStatus;
    this.photoContent = photoContent;
    this.photoReplyContainer = photoReplyContainer;
    this.rcImage = rcImage;
    this.rcImageBg = rcImageBg;
    this.rcImageCamera = rcImageCamera;
    this.rcImageCameraBg = rcImageCameraBg;
    this.rcProgress = rcProgress;
    this.replyWhatUpContainer = replyWhatUpContainer;
    this.rlContent = rlContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes from the XML have nothing to be resolved
   * against, so they are not applied; use the three-argument form when the item goes into a known
   * container.
   */
  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than
    // parent, and that root is what bind expects; parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.rc_image_message_item, parent, false);
    // The flag needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImageMessageItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still holds the id that was not found,
    // and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.camera_content;
      RelativeLayout cameraContent = ViewBindings.findChildViewById(rootView, id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.check_cover_container;
      LinearLayout checkCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverContainer == null) {
        break missingId;
      }

      id = R.id.img_friend_name;
      TextView imgFriendName = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendName == null) {
        break missingId;
      }

      id = R.id.iv_check_gif;
      ImageView ivCheckGif = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGif == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout layoutTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStatus == null) {
        break missingId;
      }

      id = R.id.photo_content;
      RelativeLayout photoContent = ViewBindings.findChildViewById(rootView, id);
      if (photoContent == null) {
        break missingId;
      }

      id = R.id.photo_reply_container;
      WhatUpPhotoReplyBtnView photoReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoReplyContainer == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ShapeableImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_image_bg;
      FrameLayout rcImageBg = ViewBindings.findChildViewById(rootView, id);
      if (rcImageBg == null) {
        break missingId;
      }

      id = R.id.rc_image_camera;
      ShapeableImageView rcImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (rcImageCamera == null) {
        break missingId;
      }

      id = R.id.rc_image_camera_bg;
      FrameLayout rcImageCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (rcImageCameraBg == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.reply_what_up_container;
      RelativeLayout replyWhatUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyWhatUpContainer == null) {
        break missingId;
      }

      // This step can never break out of the block; the cast throws ClassCastException instead if
      // the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed twice, once as the
      // root and once as rlContent.
      return new RcImageMessageItemBinding((RelativeLayout) rootView, cameraContent,
          checkCoverContainer, imgFriendName, ivCheckGif, ivStatus, layoutTimeStatus, photoContent,
          photoReplyContainer, rcImage, rcImageBg, rcImageCamera, rcImageCameraBg, rcProgress,
          replyWhatUpContainer, rlContent, tvTime);
    }
    // Example: if rc_image is absent, the checks before it pass, id still equals R.id.rc_image,
    // and getResourceName returns the package-qualified name ending in id/rc_image for the
    // message. Because checks run in a fixed order, only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor was never reached, so no partial binding escapes; callers see only this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
