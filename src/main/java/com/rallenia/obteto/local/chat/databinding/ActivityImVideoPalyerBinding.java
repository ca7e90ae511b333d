/*
 * Holds typed references to the views of the activity_im_video_palyer layout: close, download and
 * reply controls, a RecycleLottieAnimatorView, a player FrameLayout and a StatusVideoPrepareView.
 * inflate creates the layout and passes its root to bind. bind fetches the seven children by id in
 * declaration order and either builds an instance with all of them set or throws a
 * NullPointerException naming the first absent id. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActivityImVideoPalyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ShapeableImageView ivReply;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final RecycleLottieAnimatorView lottieReply;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  /**
   * Private; each argument reaches it only after bind has checked it for null.
   */
  private ActivityImVideoPalyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownload,
      @NonNull ShapeableImageView ivReply, @NonNull ConstraintLayout layoutReply,
      @NonNull RecycleLottieAnimatorView lottieReply, @NonNull FrameLayout playerContainer,
      @NonNull StatusVideoPrepareView prepareView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivReply = ivReply;
    this.layoutReply = layoutReply;
    this.lottieReply = lottieReply;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImVideoPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent-derived layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImVideoPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind is given this layout's root; attaching during inflation
    // would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.activity_im_video_palyer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with iv_close present and iv_download absent, the block breaks with id equal to
   * R.id.iv_download, the exception names it, and the later views are never looked up.
   */
  @NonNull
  public static ActivityImVideoPalyerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ShapeableImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.lottie_reply;
      RecycleLottieAnimatorView lottieReply = ViewBindings.findChildViewById(rootView, id);
      if (lottieReply == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // the lookups have succeeded.
      return new ActivityImVideoPalyerBinding((ConstraintLayout) rootView, ivClose, ivDownload,
          ivReply, layoutReply, lottieReply, playerContainer, prepareView);
    }
    // Reachable only by a break; converts the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
