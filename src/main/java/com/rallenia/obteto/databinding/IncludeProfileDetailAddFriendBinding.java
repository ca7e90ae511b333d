/*
 * Gives typed access to the seven child views of the include_profile_detail_add_friend layout and
 * to its ConstraintLayout root. Both inflate overloads build the view tree from that layout and
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind looks each child up
 * by ID in a fixed order and either returns a binding holding all of them or throws on the first
 * one it cannot find. A binding keeps only the references it is given and has no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;

public final class IncludeProfileDetailAddFriendBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it received, so a root that is not a ConstraintLayout
   * throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final LinearLayout llAddFriendFloating;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView tvAddFriendFloating;

  /**
   * Held as a LinearLayout, the type bind looks it up as, so it has no text setters despite its
   * prefix.
   */
  @NonNull
  public final LinearLayout tvChatBig;

  @NonNull
  public final AppCompatImageView tvChatSmall;

  public IncludeProfileDetailAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimation, @NonNull AppCompatImageView ivGif,
      @NonNull LinearLayout llAddFriendFloating, @NonNull LottieAnimationView lottieGuide,
      @NonNull TextView tvAddFriendFloating, @NonNull LinearLayout tvChatBig,
      @NonNull AppCompatImageView tvChatSmall) {
    this.rootView = rootView;
    this.clAnimation = clAnimation;
    this.ivGif = ivGif;
    this.llAddFriendFloating = llAddFriendFloating;
    this.lottieGuide = lottieGuide;
    this.tvAddFriendFloating = tvAddFriendFloating;
    this.tvChatBig = tvChatBig;
    this.tvChatSmall = tvChatSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileDetailAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileDetailAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that suit that parent,
    // and attaching is left to the addView below. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_profile_detail_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileDetailAddFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_animation;
      // findViewById checks rootView and then its descendants and returns the first match, so if
      // an ID appears twice only one of those views is bound.
      ConstraintLayout clAnimation = rootView.findViewById(id);
      if (clAnimation == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_floating;
      LinearLayout llAddFriendFloating = rootView.findViewById(id);
      if (llAddFriendFloating == null) {
        break missingId;
      }

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = rootView.findViewById(id);
      if (lottieGuide == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_floating;
      TextView tvAddFriendFloating = rootView.findViewById(id);
      if (tvAddFriendFloating == null) {
        break missingId;
      }

      id = R.id.tv_chat_big;
      LinearLayout tvChatBig = rootView.findViewById(id);
      if (tvChatBig == null) {
        break missingId;
      }

      id = R.id.tv_chat_small;
      AppCompatImageView tvChatSmall = rootView.findViewById(id);
      if (tvChatSmall == null) {
        break missingId;
      }

      return new IncludeProfileDetailAddFriendBinding((ConstraintLayout) rootView, clAnimation,
          ivGif, llAddFriendFloating, lottieGuide, tvAddFriendFloating, tvChatBig, tvChatSmall);
    }
    // id still holds the ID of the lookup that broke out. If iv_gif and lottie_guide are both
    // absent, the iv_gif check breaks first, so the message names iv_gif in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
