/*
 * Inflates item_image_comment_list and binds its LinearLayout root to ten child views: a plain
 * View, three AppCompatImageViews, a ShapeableImageView, two TextViews, two RelativeLayouts and an
 * IdProfileHeaderView. Each inflate overload delegates to bind, which looks up the children one at
 * a time in field order and calls the private constructor only when all ten were found. A caller
 * therefore gets either a binding whose every field is non-null or a NullPointerException naming
 * the first id that was missing.
 */
package com.rallenia.obteto.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

public final class ItemImageCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast; bind accepts
   * whatever view type carries the bottom_line id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView ivBonAction;

  @NonNull
  public final ShapeableImageView ivBonImage;

  @NonNull
  public final AppCompatImageView ivIdeaBubble;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * The field is typed TextView even though its name begins with iv; bind's assignment casts the
   * view found under iv_user_image to TextView.
   */
  @NonNull
  public final TextView ivUserImage;

  @NonNull
  public final RelativeLayout rlyBonImage;

  @NonNull
  public final RelativeLayout rlyImageBg;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final IdProfileHeaderView userImage;

  @NonNull
  public static ItemImageCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while the return value stays the root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_image_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemImageCommentListBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView ivBonAction, @NonNull ShapeableImageView ivBonImage,
      @NonNull AppCompatImageView ivIdeaBubble, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView ivUserImage, @NonNull RelativeLayout rlyBonImage,
      @NonNull RelativeLayout rlyImageBg, @NonNull TextView tvCommentTime,
      @NonNull IdProfileHeaderView userImage) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBonAction = ivBonAction;
    this.ivBonImage = ivBonImage;
    this.ivIdeaBubble = ivIdeaBubble;
    this.ivStatus = ivStatus;
    this.ivUserImage = ivUserImage;
    this.rlyBonImage = rlyBonImage;
    this.rlyImageBg = rlyImageBg;
    this.tvCommentTime = tvCommentTime;
    this.userImage = userImage;
  }

  @NonNull
  public static ItemImageCommentListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      // Ten lookups follow, each setting id first. For example, a missing rly_imageBg reaches the
      // throw with id still equal to R.id.rly_imageBg after the seven earlier views were found.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_bonAction;
      AppCompatImageView ivBonAction = ViewBindings.findChildViewById(rootView, id);
      if (ivBonAction == null) {
        break missingId;
      }

      id = R.id.iv_bonImage;
      ShapeableImageView ivBonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBonImage == null) {
        break missingId;
      }

      id = R.id.iv_ideaBubble;
      AppCompatImageView ivIdeaBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivIdeaBubble == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      TextView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.rly_bonImage;
      RelativeLayout rlyBonImage = ViewBindings.findChildViewById(rootView, id);
      if (rlyBonImage == null) {
        break missingId;
      }

      id = R.id.rly_imageBg;
      RelativeLayout rlyImageBg = ViewBindings.findChildViewById(rootView, id);
      if (rlyImageBg == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.userImage;
      IdProfileHeaderView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ItemImageCommentListBinding((LinearLayout) rootView, bottomLine, ivBonAction,
          ivBonImage, ivIdeaBubble, ivStatus, ivUserImage, rlyBonImage, rlyImageBg, tvCommentTime,
          userImage);
    }
    // getResourceName yields a package:id/entry string, so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
