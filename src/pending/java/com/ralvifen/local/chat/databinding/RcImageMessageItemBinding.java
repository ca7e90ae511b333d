/*
 * Binds the rc_image_message_item layout to seventeen final fields: sixteen child views looked up
 * by ID plus a second reference to the RelativeLayout root. inflate inflates the layout without
 * attaching, optionally adds it to a parent, then calls bind. bind can also bind a tree already
 * inflated from this layout. It returns a binding only when every lookup succeeds, and the first
 * null result throws with that ID's resource name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.WhatUpPhotoReplyBtnView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ViewRootProvider;

public final class RcImageMessageItemBinding implements ViewRootProvider {
    public final RelativeLayout rootView;

    public final RelativeLayout cameraContent;

    public final LinearLayout checkCoverContainer;

    public final TextView imgFriendName;

    public final ImageView ivCheckGif;

    public final ImageView ivStatus;

    public final LinearLayout layoutTimeStatus;

    public final RelativeLayout photoContent;

    /**
     * Typed as the app's WhatUpPhotoReplyBtnView, so the photo_reply_container element must be
     * that class for bind's assignment to succeed.
     */
    public final WhatUpPhotoReplyBtnView photoReplyContainer;

    /**
     * rcImage and rcImageCamera are both ShapeableImageView, each with a FrameLayout partner,
     * rcImageBg and rcImageCameraBg. The constructor takes these same-typed pairs by position, so
     * their order must not be swapped.
     */
    public final ShapeableImageView rcImage;

    public final FrameLayout rcImageBg;

    public final ShapeableImageView rcImageCamera;

    public final FrameLayout rcImageCameraBg;

    public final ProgressBar rcProgress;

    public final RelativeLayout replyWhatUpContainer;

    /**
     * Not a child lookup: bind fills it with rootView cast to RelativeLayout. So root and rootView
     * are the same view, and root is never null once bind returns.
     */
    public final RelativeLayout root;

    public final LinearLayout rlProgress;

    public final TextView tvTime;

    /**
     * Stores every argument without checking it. When called from bind, the two RelativeLayout
     * parameters rootView and root receive the same object.
     */
    public RcImageMessageItemBinding(RelativeLayout rootView,
            RelativeLayout cameraContent,
            LinearLayout checkCoverContainer, TextView imgFriendName,
            ImageView ivCheckGif, ImageView ivStatus,
            LinearLayout layoutTimeStatus, RelativeLayout photoContent,
            WhatUpPhotoReplyBtnView photoReplyContainer,
            ShapeableImageView rcImage, FrameLayout rcImageBg,
            ShapeableImageView rcImageCamera, FrameLayout rcImageCameraBg,
            ProgressBar rcProgress,
            RelativeLayout replyWhatUpContainer, RelativeLayout root,
            LinearLayout rlProgress,
            TextView tvTime) {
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
        this.root = root;
        this.rlProgress = rlProgress;
        this.tvTime = tvTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RcImageMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. It is passed to LayoutInflater with
     * attachToRoot false only so the root gets LayoutParams, and the view is added separately.
     */
    public static RcImageMessageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // This inflated view becomes both rootView and root in the binding that bind returns.
        View root = inflater.inflate(R.layout.rc_image_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing child throws when the view is already
        // attached.
        return bind(root);
    }

    /**
     * Sets id before each of the sixteen lookups, so a null result breaks out with id naming that
     * view, and the lookups after it are skipped.
     */
    public static RcImageMessageItemBinding bind(View rootView) {
        int id;
        // Leaving this block by break is the only way to reach the throw. Completing every lookup
        // ends at the return inside it.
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

            id = R.id.img_friend_name;
            TextView imgFriendName = rootView.findViewById(id);
            if (imgFriendName == null) {
                break missingId;
            }

            id = R.id.iv_check_gif;
            ImageView ivCheckGif = rootView.findViewById(id);
            if (ivCheckGif == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.layout_time_status;
            LinearLayout layoutTimeStatus = rootView.findViewById(id);
            if (layoutTimeStatus == null) {
                break missingId;
            }

            id = R.id.photo_content;
            RelativeLayout photoContent = rootView.findViewById(id);
            if (photoContent == null) {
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

            id = R.id.rc_image_bg;
            FrameLayout rcImageBg = rootView.findViewById(id);
            if (rcImageBg == null) {
                break missingId;
            }

            id = R.id.rc_image_camera;
            ShapeableImageView rcImageCamera = rootView.findViewById(id);
            if (rcImageCamera == null) {
                break missingId;
            }

            id = R.id.rc_image_camera_bg;
            FrameLayout rcImageCameraBg = rootView.findViewById(id);
            if (rcImageCameraBg == null) {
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

            // Unlike the other fields, root needs no ID and no null check. If the layout's top
            // element is not a RelativeLayout, this cast throws ClassCastException before
            // rl_progress and tv_time are searched.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.rl_progress;
            LinearLayout rlProgress = rootView.findViewById(id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new RcImageMessageItemBinding((RelativeLayout) rootView, cameraContent,
                    checkCoverContainer, imgFriendName, ivCheckGif, ivStatus, layoutTimeStatus,
                    photoContent, photoReplyContainer, rcImage, rcImageBg, rcImageCamera,
                    rcImageCameraBg, rcProgress, replyWhatUpContainer, root, rlProgress, tvTime);
        }
        // Resolves the failing ID to package:type/entry form. For example, a missing tv_time gives
        // a message ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
