/*
 * Binds the item_gift_user_profiler layout, a FrameLayout root that doubles as the
 * ivHostProfileLayout field, to a RoundImageView child and a Lottie LottieAnimationView child.
 * inflate hands the layout to bind. bind casts the root, then requires both children and throws
 * naming the first absent id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.live.R;

public final class ItemGiftUserProfilerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout ivHostProfileLayout;

  @NonNull
  public final RoundImageView ivUserProfile;

  @NonNull
  public final LottieAnimationView ivUserProfileBgAnim;

  private ItemGiftUserProfilerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ivHostProfileLayout, @NonNull RoundImageView ivUserProfile,
      @NonNull LottieAnimationView ivUserProfileBgAnim) {
    this.rootView = rootView;
    this.ivHostProfileLayout = ivHostProfileLayout;
    this.ivUserProfile = ivUserProfile;
    this.ivUserProfileBgAnim = ivUserProfileBgAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftUserProfilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftUserProfilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_gift_user_profiler, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftUserProfilerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if both children exist.
      FrameLayout ivHostProfileLayout = (FrameLayout) rootView;

      id = R.id.ivUserProfile;
      RoundImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ivUserProfileBgAnim;
      LottieAnimationView ivUserProfileBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileBgAnim == null) {
        break missingId;
      }

      return new ItemGiftUserProfilerBinding((FrameLayout) rootView, ivHostProfileLayout,
          ivUserProfile, ivUserProfileBgAnim);
    }
    // Example: if ivUserProfile is found but ivUserProfileBgAnim is not, id holds
    // R.id.ivUserProfileBgAnim and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
