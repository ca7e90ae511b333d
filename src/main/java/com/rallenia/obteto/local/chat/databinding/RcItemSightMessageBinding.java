/*
 * Binds the views of the rc_item_sight_message layout into one object, so callers reach its
 * thirteen named children through typed fields instead of repeated lookups. Both inflate overloads
 * inflate that layout and hand the result to bind. bind can also be called directly on a view
 * inflated elsewhere; it finds each child below the root, checks it for presence and passes them
 * all to the private constructor. An instance exists only after every child was found, so its
 * fields are never null, and getRoot returns the RelativeLayout that callers place on screen.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.SendProgressView;

public final class RcItemSightMessageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor from the matching lookup
   * in bind, so it points at the same view for the binding's whole lifetime.
   */
  @NonNull
  public final LinearLayout checkCoverContainer;

  @NonNull
  public final ProgressBar compressVideoBar;

  @NonNull
  public final TextView imgFriendName;

  @NonNull
  public final ImageView ivCheckGif;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutTimeStatus;

  @NonNull
  public final RelativeLayout rcSightBg;

  @NonNull
  public final ImageView rcSightFail;

  /**
   * Typed as the app's SendProgressView, so rc_sight_progress must be declared as that class or a
   * subclass; otherwise the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final SendProgressView rcSightProgress;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final ShapeableImageView rcSightThumb;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all lookups succeed; the argument order in
   * bind's final call must follow this parameter order.
   */
  private RcItemSightMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkCoverContainer, @NonNull ProgressBar compressVideoBar,
      @NonNull TextView imgFriendName, @NonNull ImageView ivCheckGif, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutTimeStatus, @NonNull RelativeLayout rcSightBg,
      @NonNull ImageView rcSightFail, @NonNull SendProgressView rcSightProgress,
      @NonNull ImageView rcSightTag, @NonNull ShapeableImageView rcSightThumb,
      @NonNull LinearLayout rlProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkCoverContainer = checkCoverContainer;
    this.compressVideoBar = compressVideoBar;
    this.imgFriendName = imgFriendName;
    this.ivCheckGif = ivCheckGif;
    this.ivStatus = ivStatus;
    this.layoutTimeStatus = layoutTimeStatus;
    this.rcSightBg = rcSightBg;
    this.rcSightFail = rcSightFail;
    this.rcSightProgress = rcSightProgress;
    this.rcSightTag = rcSightTag;
    this.rcSightThumb = rcSightThumb;
    this.rlProgress = rlProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the layout root itself is returned rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
    // attachToParent true requires a non-null parent; adding here after inflation gives the same
    // tree as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSightMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the rest of the block, including the return, and leaves id set to the
    // lookup that failed; only a run through all thirteen checks reaches the constructor.
    missingId: {
      id = R.id.check_cover_container;
      // findChildViewById searches the root's descendants but not the root itself, so every ID
      // here must sit below the root element.
      LinearLayout checkCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverContainer == null) {
        break missingId;
      }

      id = R.id.compressVideoBar;
      ProgressBar compressVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (compressVideoBar == null) {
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

      id = R.id.rc_sight_bg;
      RelativeLayout rcSightBg = ViewBindings.findChildViewById(rootView, id);
      if (rcSightBg == null) {
        break missingId;
      }

      id = R.id.rc_sight_fail;
      ImageView rcSightFail = ViewBindings.findChildViewById(rootView, id);
      if (rcSightFail == null) {
        break missingId;
      }

      id = R.id.rc_sight_progress;
      SendProgressView rcSightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ShapeableImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; on any other view type bind throws
      // ClassCastException even when all children exist.
      return new RcItemSightMessageBinding((RelativeLayout) rootView, checkCoverContainer,
          compressVideoBar, imgFriendName, ivCheckGif, ivStatus, layoutTimeStatus, rcSightBg,
          rcSightFail, rcSightProgress, rcSightTag, rcSightThumb, rlProgress, tvTime);
    }
    // Example: if rc_sight_fail is absent and every earlier lookup succeeded, id still holds
    // R.id.rc_sight_fail, and the message ends with its full name in package:type/entry form;
    // later missing children go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
