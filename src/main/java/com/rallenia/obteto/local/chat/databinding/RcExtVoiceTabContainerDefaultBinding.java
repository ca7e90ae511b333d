/*
 * Binds the rc_ext_voice_tab_container_default layout, a ConstraintLayout with a close image, left
 * and right RecycleLottieAnimatorView animations, a recommend icon with its round image, a
 * voice-input text view and a voice-input container. inflate builds the view tree and hands it to
 * bind. bind fetches the seven children by ID, one after another, and packs them into this
 * immutable holder. A single missing child aborts binding with an exception that names its
 * resource ID.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class RcExtVoiceTabContainerDefaultBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view bind received, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private so the only route in is bind, which passes non-null views for all seven children.
   */
  private RcExtVoiceTabContainerDefaultBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static RcExtVoiceTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches afterwards if asked, so bind receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.rc_ext_voice_tab_container_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtVoiceTabContainerDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the throw below, and id keeps the failing ID because it is set
    // before each search.
    missingId: {
      // The lookup order matches the field order. If both iv_close and voice_input were absent,
      // the error would name iv_close because it is checked first.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_voice_left;
      RecycleLottieAnimatorView lottieVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceLeft == null) {
        break missingId;
      }

      id = R.id.lottie_voice_right;
      RecycleLottieAnimatorView lottieVoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceRight == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      AppCompatImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_round;
      RoundImageView recommendRound = ViewBindings.findChildViewById(rootView, id);
      if (recommendRound == null) {
        break missingId;
      }

      id = R.id.tv_voice_input;
      TextView tvVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceInput == null) {
        break missingId;
      }

      id = R.id.voice_input;
      ConstraintLayout voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all seven lookups succeed.
      return new RcExtVoiceTabContainerDefaultBinding((ConstraintLayout) rootView, ivClose,
          lottieVoiceLeft, lottieVoiceRight, recommendIcon, recommendRound, tvVoiceInput,
          voiceInput);
    }
    // Builds the message from the resource name of the first ID that failed, giving its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
