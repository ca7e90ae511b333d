/*
 * Gives typed access to the view_floating_banner layout: a FrameLayout root that is also exposed
 * as flContainer, plus eleven required children covering a background view, a Lottie animation,
 * images and text. inflate builds the tree, optionally adds it to a parent and calls bind, which
 * resolves the children in a fixed order, throwing on the first missing one, and passes all
 * thirteen references to the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

/**
 * Instances hold only final references set once in the constructor, so they describe exactly one
 * inflated tree.
 */
public final class ViewFloatingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type under the flBgContainer id is accepted.
   */
  @NonNull
  public final View flBgContainer;

  /**
   * The same object as rootView, assigned in bind.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivFloatingClose;

  @NonNull
  public final ImageView ivFromIcon;

  @NonNull
  public final ImageView ivGenderTag;

  @NonNull
  public final LottieAnimationView lottieBannerBg;

  @NonNull
  public final TextView tvFloatingAction;

  @NonNull
  public final TextView tvFloatingCountdown;

  @NonNull
  public final TextView tvFloatingDesc;

  @NonNull
  public final TextView tvFloatingTitle;

  @NonNull
  public final TextView tvFromText;

  private ViewFloatingBannerBinding(@NonNull FrameLayout rootView, @NonNull View flBgContainer,
      @NonNull FrameLayout flContainer, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivFloatingClose, @NonNull ImageView ivFromIcon,
      @NonNull ImageView ivGenderTag, @NonNull LottieAnimationView lottieBannerBg,
      @NonNull TextView tvFloatingAction, @NonNull TextView tvFloatingCountdown,
      @NonNull TextView tvFloatingDesc, @NonNull TextView tvFloatingTitle,
      @NonNull TextView tvFromText) {
    this.rootView = rootView;
    this.flBgContainer = flBgContainer;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivFloatingClose = ivFloatingClose;
    this.ivFromIcon = ivFromIcon;
    this.ivGenderTag = ivGenderTag;
    this.lottieBannerBg = lottieBannerBg;
    this.tvFloatingAction = tvFloatingAction;
    this.tvFloatingCountdown = tvFloatingCountdown;
    this.tvFloatingDesc = tvFloatingDesc;
    this.tvFloatingTitle = tvFloatingTitle;
    this.tvFromText = tvFromText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      View flBgContainer;
      id = R.id.flBgContainer;
      // No cast is applied because the field is a plain View, so only a missing view can fail this
      // step.
      flBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBgContainer == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, so flContainer takes the root by
      // cast; this cast runs after the flBgContainer check, so a missing flBgContainer is reported
      // even if the root is not a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      RoundImageView ivAvatar;
      // RoundImageView comes from the imported round-image library; a plain ImageView under
      // ivAvatar would throw ClassCastException here.
      id = R.id.ivAvatar;
      ivAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      ImageView ivFloatingClose;
      id = R.id.ivFloatingClose;
      ivFloatingClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingClose == null) {
        break missingId;
      }

      ImageView ivFromIcon;
      id = R.id.ivFromIcon;
      ivFromIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFromIcon == null) {
        break missingId;
      }

      ImageView ivGenderTag;
      id = R.id.ivGenderTag;
      ivGenderTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenderTag == null) {
        break missingId;
      }

      LottieAnimationView lottieBannerBg;
      id = R.id.lottieBannerBg;
      // lottieBannerBg must be a LottieAnimationView, the animation view of the Lottie library.
      lottieBannerBg = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieBannerBg == null) {
        break missingId;
      }

      TextView tvFloatingAction;
      // The four text views are checked in declaration order; with tvFloatingCountdown and
      // tvFromText both absent, the message names tvFloatingCountdown, the first failure.
      id = R.id.tvFloatingAction;
      tvFloatingAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingAction == null) {
        break missingId;
      }

      TextView tvFloatingCountdown;
      id = R.id.tvFloatingCountdown;
      tvFloatingCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingCountdown == null) {
        break missingId;
      }

      TextView tvFloatingDesc;
      id = R.id.tvFloatingDesc;
      tvFloatingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingDesc == null) {
        break missingId;
      }

      TextView tvFloatingTitle;
      id = R.id.tvFloatingTitle;
      tvFloatingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingTitle == null) {
        break missingId;
      }

      TextView tvFromText;
      id = R.id.tvFromText;
      tvFromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flContainer, so both fields refer
      // to the same FrameLayout.
      return new ViewFloatingBannerBinding((FrameLayout) rootView, flBgContainer, flContainer,
          ivAvatar, ivFloatingClose, ivFromIcon, ivGenderTag, lottieBannerBg, tvFloatingAction,
          tvFloatingCountdown, tvFloatingDesc, tvFloatingTitle, tvFromText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
