/*
 * Holds references to a ConstraintLayout that contains two frames, an invitation image, a close
 * image and three texts for content, a go action and a title. inflate inflates the layout
 * detached, optionally adds it to the parent, and hands the root to bind. bind looks up the seven
 * children in order and throws on the first missing one with its resource name. Only after that
 * does it cast the root to ConstraintLayout while constructing the instance.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class WechatPwdInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final ImageView invitationImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as TextView, so the view under the go ID must be a TextView or a subclass, or the
   * implicit cast in bind throws.
   */
  @NonNull
  public final TextView goButton;

  @NonNull
  public final TextView titleText;

  /**
   * The two frames share a type, as do the three texts, so only argument order keeps them apart.
   * bind passes them in lookup order.
   */
  public WechatPwdInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout parentFrame,
      @NonNull ImageView invitationImage, @NonNull ImageView closeImage,
      @NonNull TextView contentText, @NonNull TextView goButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.parentFrame = parentFrame;
    this.invitationImage = invitationImage;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.goButton = goButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatPwdInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatPwdInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wechat_pwd_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatPwdInvitationBinding bind(@NonNull View rootView) {
    int id;
    // There is no cast before these lookups, so a root of the wrong type is detected only after
    // all seven children are found. If closeImage is missing, id holds the close image's ID when
    // the block is left.
    missingId: {
      id = R.id.fl_wechat_pwd_invitation_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fl_wechat_pwd_invitation_parent;
      FrameLayout parentFrame = rootView.findViewById(id);
      if (parentFrame == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pwd_invitation;
      ImageView invitationImage = rootView.findViewById(id);
      if (invitationImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pwd_invitation_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pwd_invitation_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pwd_invitation_go;
      TextView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pwd_invitation_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new WechatPwdInvitationBinding((ConstraintLayout) rootView, contentFrame, parentFrame,
          invitationImage, closeImage, contentText, goButton, titleText);
    }
    // The numeric ID becomes its resource name for the message, and that call throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
