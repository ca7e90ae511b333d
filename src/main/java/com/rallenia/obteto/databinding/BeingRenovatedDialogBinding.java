/*
 * Binds the being_renovated_dialog layout: a RelativeLayout root with an animation view, a close
 * icon, two action texts, and a user image and name. Inflate creates the tree and always routes
 * through bind. Bind looks up the six children in a fixed order and throws on the first one
 * absent, so a returned binding has no null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class BeingRenovatedDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView hurryUpAnimation;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView goPurchaseText;

  @NonNull
  public final TextView hurryHimUpText;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Stores the views exactly as given. Bind is the path that guarantees they really belong to one
   * inflated root.
   */
  public BeingRenovatedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView hurryUpAnimation,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView goPurchaseText,
      @NonNull TextView hurryHimUpText, @NonNull AppCompatImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.hurryUpAnimation = hurryUpAnimation;
    this.closeIcon = closeIcon;
    this.goPurchaseText = goPurchaseText;
    this.hurryHimUpText = hurryHimUpText;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeingRenovatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeingRenovatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the dialog's own root instead of the parent; attachToParent
    // then adds it manually, and doing so with a null parent fails.
    View root = inflater.inflate(R.layout.being_renovated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeingRenovatedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported. If both iv_close and userName are missing,
    // only iv_close appears in the exception, because the block exits at the first null.
    missingId: {
      id = R.id.av_hurry_up;
      RecycleLottieAnimatorView hurryUpAnimation = rootView.findViewById(id);
      if (hurryUpAnimation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_go_purchase;
      TextView goPurchaseText = rootView.findViewById(id);
      if (goPurchaseText == null) {
        break missingId;
      }

      id = R.id.tv_hurry_him_up;
      TextView hurryHimUpText = rootView.findViewById(id);
      if (hurryHimUpText == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All six children were found; the root cast throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      return new BeingRenovatedDialogBinding((RelativeLayout) rootView, hurryUpAnimation, closeIcon,
          goPurchaseText, hurryHimUpText, userImage, userName);
    }
    // Id is the one whose lookup failed, so the message names that exact view, e.g. the resource
    // name of R.id.tv_hurry_him_up when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
