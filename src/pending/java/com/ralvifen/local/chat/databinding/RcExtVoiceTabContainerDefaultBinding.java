/*
 * Holds typed references to the views of the rc_ext_voice_tab_container_default layout: a
 * ConstraintLayout root and seven views found under it by id. inflate creates the tree and hands
 * it to bind. bind searches every id in alphabetical order and throws NullPointerException naming
 * the first one that is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.github.xiaofeidev.round.RoundImageView;

import unnamed.pp;

/**
 * Shares the iv_close and tv_voice_input ids with RcExtVoiceTabContainerBinding, and
 * recommend_icon and recommend_round with the map tab default binding. Each binding resolves them
 * only within its own tree.
 */
public final class RcExtVoiceTabContainerDefaultBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecycleLottieAnimatorView lottieVoiceLeft;

  @NonNull
  public final RecycleLottieAnimatorView lottieVoiceRight;

  @NonNull
  public final AppCompatImageView recommendIcon;

  @NonNull
  public final RoundImageView recommendRound;

  @NonNull
  public final TextView tvVoiceInput;

  @NonNull
  public final ConstraintLayout voiceInput;

  /**
   * Stores views without checks, so callers other than bind must pass non-null views from one
   * tree.
   */
  public RcExtVoiceTabContainerDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecycleLottieAnimatorView lottieVoiceLeft,
      @NonNull RecycleLottieAnimatorView lottieVoiceRight,
      @NonNull AppCompatImageView recommendIcon, @NonNull RoundImageView recommendRound,
      @NonNull TextView tvVoiceInput, @NonNull ConstraintLayout voiceInput) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieVoiceLeft = lottieVoiceLeft;
    this.lottieVoiceRight = lottieVoiceRight;
    this.recommendIcon = recommendIcon;
    this.recommendRound = recommendRound;
    this.tvVoiceInput = tvVoiceInput;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtVoiceTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static RcExtVoiceTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_voice_tab_container_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_close, lottie_voice_left, lottie_voice_right, recommend_icon, recommend_round,
   * tv_voice_input and voice_input in that order. rootView must be a ConstraintLayout for the
   * final cast.
   */
  @NonNull
  public static RcExtVoiceTabContainerDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_voice_left;
      RecycleLottieAnimatorView lottieVoiceLeft = rootView.findViewById(id);
      if (lottieVoiceLeft == null) {
        break missingId;
      }

      id = R.id.lottie_voice_right;
      RecycleLottieAnimatorView lottieVoiceRight = rootView.findViewById(id);
      if (lottieVoiceRight == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      AppCompatImageView recommendIcon = rootView.findViewById(id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_round;
      RoundImageView recommendRound = rootView.findViewById(id);
      if (recommendRound == null) {
        break missingId;
      }

      id = R.id.tv_voice_input;
      TextView tvVoiceInput = rootView.findViewById(id);
      if (tvVoiceInput == null) {
        break missingId;
      }

      id = R.id.voice_input;
      ConstraintLayout voiceInput = rootView.findViewById(id);
      if (voiceInput == null) {
        // For example, if only voice_input is absent, the six earlier lookups succeed and this
        // break fires with id equal to R.id.voice_input.
        break missingId;
      }

      return new RcExtVoiceTabContainerDefaultBinding((ConstraintLayout) rootView, ivClose,
          lottieVoiceLeft, lottieVoiceRight, recommendIcon, recommendRound, tvVoiceInput,
          voiceInput);
    }
    // The resource name replaces the numeric id in the message, so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
